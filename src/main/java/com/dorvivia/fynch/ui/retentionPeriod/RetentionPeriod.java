/*
 * Holds a string resource id for a retention period and turns it into a localized label; the id 0
 * yields the fixed text "Invalid".
 */
package com.dorvivia.fynch.ui.retentionPeriod;

import android.content.res.Resources;

public class RetentionPeriod {

    private int retentionPeriod;

    public RetentionPeriod(int retentionPeriod) {
        this.retentionPeriod = retentionPeriod;
    }


    public String getLocalizedName(Resources res) {
        // With 0 there is no resource to look up, so a literal text is returned instead of calling
        // getString.
        if (retentionPeriod == 0) {
            return "Invalid";
        } else {
            return res.getString(retentionPeriod);
        }
    }


    public int getRetentionPeriod() {
        return retentionPeriod;
    }

    public void setRetentionPeriod(int retentionPeriod) {
        this.retentionPeriod = retentionPeriod;
    }


}
