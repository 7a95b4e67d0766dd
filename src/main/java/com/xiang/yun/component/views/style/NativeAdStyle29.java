/*
 * Builds a vertical column of four text rows for an app ad's details. The rows are made in the
 * order version, author, privacy agreement, permissions, which is also their order on screen from
 * top to bottom. Each setter writes its text into one row, which keeps it until the next call.
 */
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A native ad style that shows the advertised app's info: version, author, privacy agreement and permissions. */
public class NativeAdStyle29 implements INativeAdRender {

    public final LinearLayout root;
    public final TextView versionName;
    public final TextView authorName;
    public final TextView privacyAgreement;
    public final TextView permissions;

    public NativeAdStyle29(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        versionName = add(context);
        authorName = add(context);
        privacyAgreement = add(context);
        permissions = add(context);
    }

    /**
     * Makes an empty row and appends it to root, so the order of the calls in the constructor
     * decides the order on screen.
     */
    private TextView add(Context context) {
        TextView view = new TextView(context);
        root.addView(view);
        return view;
    }

    public void setAdAppVersionName(String value) {
        versionName.setText(value);
    }

    public void setAdAppAuthorName(String value) {
        authorName.setText(value);
    }

    public void setAdAppPrivacyAgreement(String value) {
        privacyAgreement.setText(value);
    }

    public void setAdAppPermissions(String value) {
        permissions.setText(value);
    }
}
