/*
 * Lets the user pick one of three print modes and stores the choice under the cache key
 * "printTypeId". onCreateView builds three PrinterTypeEntity rows with ids "1" to "3" and marks
 * the one matching the cached value, which defaults to "1", as chosen. A row click gives the
 * adapter the new position and writes the adapter's chosen id back to the cache. The page also
 * sets "more_page_exist" while its view exists and clears it in onDestroyView.
 */
package com.welletra.frontdesk.module.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.base.BaseFragment;
import com.welletra.frontdesk.module.main.adapter.PrinterTypeAdapter;
import com.welletra.frontdesk.module.main.entity.PrinterTypeEntity;
import com.welletra.frontdesk.utils.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打印方式设置，选中项存入缓存 "printTypeId"：
 * "1" 智能选择（有 WiFi 或有线网时本机打印，否则交给服务器转发），"2" 局域网（总是本机打印，
 * 并请服务器优先把打印任务推给本机），"3" 云端（总是交给服务器转发）。
 * PrintManager reads the key before every print job and MainActivity on every websocket greeting
 * and heartbeat, so a change applies at once.
 */
public class PrinterTypeManageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_printer_type, null);
        CacheUtils.cacheBooleanData("more_page_exist", true);

        List<PrinterTypeEntity> types = new ArrayList<>();
        types.add(newType("1", R.string.intelligent_choose, R.string.intelligent_choose_hint));
        types.add(newType("2", R.string.manually_choose_len, R.string.manually_choose_len_hint));
        types.add(newType("3", R.string.manually_choose_cloud, R.string.manually_choose_cloud_hint));
        String current = CacheUtils.getStringData("printTypeId", "1");
        for (PrinterTypeEntity type : types) {
            // If the cached id matches none of the three, no row starts as chosen.
            type.choose = type.id.equals(current);
        }

        final PrinterTypeAdapter adapter = new PrinterTypeAdapter(getActivity(), types);
        ListView lv_printer_type = view.findViewById(R.id.lv_printer_type);
        lv_printer_type.setAdapter(adapter);
        lv_printer_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                adapter.setChoose(position);
                // Saved on each click with no confirm step, so the cache holds the adapter's
                // choice at once.
                CacheUtils.cacheStringData("printTypeId", adapter.getChoose());
            }
        });
        return view;
    }

    /**
     * title and msg are string resource ids resolved through getString, so this needs the fragment
     * to be attached to a context.
     */
    private PrinterTypeEntity newType(String id, int title, int msg) {
        PrinterTypeEntity entity = new PrinterTypeEntity();
        entity.id = id;
        entity.title = getString(title);
        entity.msg = getString(msg);
        return entity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view is torn down, matching where onCreateView set it.
        CacheUtils.cacheBooleanData("more_page_exist", false);
    }
}
