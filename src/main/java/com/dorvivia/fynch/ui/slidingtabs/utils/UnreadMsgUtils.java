package com.dorvivia.fynch.ui.slidingtabs.utils;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorvivia.fynch.ui.slidingtabs.widget.MsgView;

public class UnreadMsgUtils {

    public static void setSize(MsgView rtv,int size){
        if(rtv==null){return;}
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        lp.width=size;
        lp.height=size;
        rtv.setLayoutParams(lp);
    }

    public static void show(MsgView rtv, int num) {
        if(rtv==null){return;}
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
        DisplayMetrics dm = rtv.getResources().getDisplayMetrics();
        rtv.setVisibility(View.VISIBLE);
        if (num <= 0) {//圆点,设置默认宽高
            rtv.setStrokeWidth(0);
            rtv.setText("");
            lp.width=(int) (5 * dm.density);
            lp.height=(int) (5 * dm.density);
            rtv.setLayoutParams(lp);
        } else {
            lp.height=(int) (18 * dm.density);
            if (num > 0 && num < 10) {//圆
                lp.width=(int) (18 * dm.density);
                rtv.setText(num+"");
            } else if (num > 9 && num < 100) {//圆角矩形,设置默认padding
                lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                rtv.setText(num+"");
            } else {//数字超过两位,显示99+
                lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                rtv.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                rtv.setText("99+");
            }
            rtv.setLayoutParams(lp);
        }
    }

}
