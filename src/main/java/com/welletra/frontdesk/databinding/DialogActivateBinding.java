/*
 * Binds the dialog_activate layout, which holds a product key EditText, four TextViews and save
 * and cancel buttons, into one holder. inflate produces the root, and bind looks up the seven
 * children by id in a fixed order. The first id that cannot be found stops binding with a
 * NullPointerException that names it, so no partly filled holder is created. The holder stores
 * only references and adds no listeners or state of its own.
 */
package com.welletra.frontdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welletra.frontdesk.R;
import com.zhy.autolayout.AutoRelativeLayout;

public final class DialogActivateBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns this same object on every call.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * The editable key input. tvProductKey below is a separate TextView with its own id, so the two
   * are bound independently.
   */
  @NonNull
  public final EditText etProductKey;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductIntro;

  @NonNull
  public final TextView tvProductKey;

  private DialogActivateBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etProductKey, @NonNull TextView tvMenuName,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductIntro,
      @NonNull TextView tvProductKey) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etProductKey = etProductKey;
    this.tvMenuName = tvMenuName;
    this.tvProductDesc = tvProductDesc;
    this.tvProductIntro = tvProductIntro;
    this.tvProductKey = tvProductKey;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the attached and the detached
    // case both pass through the same bind path.
    View root = inflater.inflate(R.layout.dialog_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // A missing EditText stops the scan here. For example, if btn_cancel and btn_save are
      // present but et_product_key is absent, id holds R.id.et_product_key and the four TextViews
      // are never searched.
      id = R.id.et_product_key;
      EditText etProductKey = ViewBindings.findChildViewById(rootView, id);
      if (etProductKey == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_intro;
      TextView tvProductIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvProductIntro == null) {
        break missingId;
      }

      id = R.id.tv_product_key;
      TextView tvProductKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProductKey == null) {
        break missingId;
      }

      // All seven lookups succeeded. The constructor takes the views in the same order they were
      // found.
      return new DialogActivateBinding((AutoRelativeLayout) rootView, btnCancel, btnSave,
          etProductKey, tvMenuName, tvProductDesc, tvProductIntro, tvProductKey);
    }
    // The message carries the full resource name, for example
    // "com.welletra.frontdesk:id/et_product_key".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
