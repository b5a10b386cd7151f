/*
 * Shows one withdrawal record read-only. newInstance serializes the record to JSON in the
 * arguments, and onLazyInitView parses it back and copies its fields into text views; nothing is
 * fetched from the network.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.blankj.utilcode.util.GsonUtils;

import app.mvp.Presenter2;
import app.mvp.MvpView;

public class MineWalletTackCoinRecordDetailFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * The token is stored alongside the record but is not read on this screen.
     */
    public static BaseBackFragment newInstance(String token, HttpConstants.ResponeMemberWithDrawRecordInfo.Obj obj){

        Bundle args = new Bundle();
        args.putString("token",token);
        // The record is stored as the String from GsonUtils.v and read back with GsonUtils.h into the same Obj
        // class. Any field shown here must survive that round trip.
        args.putString("info", GsonUtils.toJson(obj));
        MineWalletTackCoinRecordDetailFragment fragment = new MineWalletTackCoinRecordDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet_record_detail;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        View backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        // Rebuilds the record from the arguments rather than holding the object in a field, so the
        // same data is available whenever the view is created.
        HttpConstants.ResponeMemberWithDrawRecordInfo.Obj obj = GsonUtils.fromJson(getArguments().getString("info"), HttpConstants.ResponeMemberWithDrawRecordInfo.Obj.class);

        TextView tvBalanceType = rootView.findViewById(R.id.tv_balace);
        // Appending "" turns the value into a String, so setText shows it as text whatever its
        // declared type. Passing a bare int to setText would instead be taken as a resource id.
        tvBalanceType.setText(obj.withdrawAmount+"");
        TextView tvType = rootView.findViewById(R.id.tv_edit_type);
        tvType.setText(obj.orderType);
        TextView tvTime = rootView.findViewById(R.id.tv_edit_time);
        tvTime.setText(obj.withdrawTime);
        TextView tvID = rootView.findViewById(R.id.tv_edit_no);
        tvID.setText(obj.orderId);
        TextView tvCoin = rootView.findViewById(R.id.tv_edit_coin);
        // balace is converted the same way as the amount above; the other fields are passed to
        // setText as they are.
        tvCoin.setText(obj.balace+"");
        TextView tvStatue = rootView.findViewById(R.id.tv_edit_statue);
        tvStatue.setText(obj.orderState);
    }
}
