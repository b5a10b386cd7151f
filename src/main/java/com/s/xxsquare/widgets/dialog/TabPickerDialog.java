/*
 * Bottom dialog that lists labelled tabs as chips in a flex layout, lets the user pick one or
 * several, and returns the picks through a callback. setupData supplies the tabs, title and mode
 * before showing, and setSelectedTabs supplies the current picks and takes a snapshot of them.
 * initView builds one chip per tab; clicking a chip toggles its entry in selectedTabs and restyles
 * it. Confirm sends the live selection and closes, while cancelling the dialog sends the snapshot
 * back, so the caller gets the state it had before opening.
 */
package com.s.xxsquare.widgets.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.ConfigDataBean;
import com.s.xxsquare.widgets.view.TabFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class TabPickerDialog extends BaseBottomDialog implements View.OnClickListener{
    private List<ConfigDataBean> allTabs;
    private List<ConfigDataBean> selectedTabs;
    private List<ConfigDataBean> originalTabs;
    /**
     * Chips currently styled as selected, kept so that single-select mode can turn them gray again
     * without scanning every chip.
     */
    private List<TextView> selectedViews = new ArrayList<>();
    private TabFloatLayout tabContainer;
    private FlexboxLayout flexLayout;
    private String title;
    private int selectionMode = 1;  //1:单选；其他:多选

    private View rootView;
    /**
     * Needs rootView and flexLayout, so it runs only from initView, or from setSelectedTabs once
     * the view exists; allTabs must already be set by setupData.
     */
    private void buildTabViews(){
        for (int i = 0; i < allTabs.size(); i++){
            LinearLayout ll = (LinearLayout) LayoutInflater.from(rootView.getContext()).inflate(R.layout.item_text_tab, null, false);
            ConfigDataBean tab = allTabs.get(i);
            TextView tabView = ll.findViewById(R.id.tvName);

            tabView.setText(tab.getDataLabel());
            tabView.setTextColor(Color.WHITE);
            // Membership uses ConfigDataBean equality, so a preselected bean matches its chip only
            // if it equals the entry in allTabs.
            if(selectedTabs!=null && selectedTabs.contains(tab)){
                tabView.setTextColor(AppsApplication.getAppContext().getResources().getColor(R.color.white));
                tabView.setBackgroundDrawable(AppsApplication.getAppContext().getResources().getDrawable(R.drawable.bg_gradient_main_radius));
                selectedViews.add(tabView);
            }else {
                tabView.setBackgroundDrawable(AppsApplication.getAppContext().getResources().getDrawable(R.drawable.bg_pop_gary_btn));
                tabView.setTextColor(AppsApplication.getAppContext().getResources().getColor(R.color.secondTxColor));
            }

            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Created on first use when no list was ever given, so the first tap can still
                    // record a pick.
                    if(selectedTabs == null)
                        selectedTabs = new ArrayList<>();

                    tabView.getText().toString();
                    if(selectedTabs.contains(tab)){
                        selectedTabs.remove(tab);
                        tabView.setTextColor(AppsApplication.getAppContext().getResources().getColor(R.color.secondTxColor));
                        tabView.setBackgroundDrawable(AppsApplication.getAppContext().getResources().getDrawable(R.drawable.bg_pop_gary_btn));
                        selectedViews.remove(tabView);
                    }else {
                        // In single mode, picking A and then tapping B clears selectedTabs,
                        // returns A's chip to the gray style and empties selectedViews, leaving
                        // only B. In either mode, tapping a selected chip just deselects it, so
                        // single mode can end with nothing picked.
                        if(selectionMode == 1){
                            selectedTabs.clear();
                            for (int j = 0; j < selectedViews.size(); j++){
                                selectedViews.get(j).setTextColor(AppsApplication.getAppContext().getResources().getColor(R.color.secondTxColor));
                                selectedViews.get(j).setBackgroundDrawable(AppsApplication.getAppContext().getResources().getDrawable(R.drawable.bg_pop_gary_btn));
                            }
                            selectedViews.clear();
                        }

                        selectedTabs.add(tab);
                        ((TextView)v).setTextColor(AppsApplication.getAppContext().getResources().getColor(R.color.white));
                        ((TextView)v).setBackgroundDrawable(AppsApplication.getAppContext().getResources().getDrawable(R.drawable.bg_gradient_main_radius));
                        selectedViews.add(tabView);
                    }
                }
            });

            flexLayout.addView(ll);
        }
    }

    @Override
    public void initView(View view) {
        rootView = view;
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.tvTitle)).setText(title);
        flexLayout = view.findViewById(R.id.fl_text);
        buildTabViews();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        try {
            if (dataCallBack != null) {
                dataCallBack.getDatas(originalTabs);
            }
        }catch (Exception ex){

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            confirm();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    public List<ConfigDataBean> getSelectedTabs() {
        return selectedTabs;
    }

    public void setSelectedTabs(List<ConfigDataBean> selectedTabs) {
        this.selectedTabs = selectedTabs;

        // selectedTabs holds the caller's own list, which chip clicks then change in place, so
        // this separate copy is what lets a cancel report the picks as they were. The argument
        // must not be null, because addAll reads it.
        originalTabs = new ArrayList<>();
        originalTabs.addAll(selectedTabs);

        // Before initView there are no views to update; after it, the chips are rebuilt so their
        // styles follow the new picks.
        if(flexLayout != null){
            flexLayout.removeAllViews();
            selectedViews.clear();
            buildTabViews();
        }
    }

    public void setupData(String t, List<ConfigDataBean> tabs, int selectionMode){
        allTabs = tabs;
        title = t;
        this.selectionMode = selectionMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_picker;
    }

    public OnDataCallBack dataCallBack;
    public void setDataCallBack(OnDataCallBack cb){
        dataCallBack = cb;
    }

    public void confirm(){
        try {
            if (dataCallBack != null) {
                dataCallBack.getDatas(selectedTabs);
            }
        }catch (Exception ex){

        }

        dismiss();
    }

    public interface OnDataCallBack {
        void getDatas(List<ConfigDataBean> selectedTabs);
    }
}
