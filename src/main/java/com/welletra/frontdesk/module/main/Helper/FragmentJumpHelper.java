/*
 * Shows a fragment inside a parent fragment by replacing the R.id.bg container through the
 * parent's child fragment manager, with the given arguments and an open animation.
 */
package com.welletra.frontdesk.module.main.Helper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welletra.frontdesk.R;

/**
 * Fragment 跳转管理
 */
public class FragmentJumpHelper {

    public static void jump2Fragment(Fragment parent, Fragment child, Bundle bundle) {
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        child.setArguments(bundle);
        // A back press pops this transaction and restores the previous child.
        transaction.addToBackStack(null);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.bg, child);
        transaction.commit();
    }
}
