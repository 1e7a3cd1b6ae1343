/*
 * Spinner adapter that renders each RetentionPeriod with the retention_period_spinner layout. The
 * closed spinner and its drop-down list use the same view code.
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvivia.fynch.R;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<RetentionPeriod> {
    public SpinnerAdapter(@NonNull Context context,ArrayList<RetentionPeriod> retentionPeriods) {
        // Resource id 0 is passed because both view methods inflate their own layout instead of
        // relying on ArrayAdapter's default one.
        super(context,0,retentionPeriods);
    }

    private View initView(int position,View convertView,ViewGroup parent) {

        // A recycled view is reused as it is. Otherwise the layout is inflated without attaching
        // it, because the parent adds the returned view itself.
        if (convertView==null) {
            convertView= LayoutInflater.from(getContext()).inflate(R.layout.retention_period_spinner,parent,false);
        }
        TextView textView=convertView.findViewById(R.id.text_view);
        RetentionPeriod currLangItem=getItem(position);
        // For a null item the text view keeps whatever text it already had.
        if (currLangItem!=null) {
            textView.setText(currLangItem.getRetentionPeriod());
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }
}
