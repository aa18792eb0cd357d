/*
 * Builds a dialog from dialog_call_phone and fills ll_phones with one inflated TextView per
 * number. Tapping a number opens the dialer with it filled in and closes the dialog, while
 * tv_cancel only closes it. A null phones string gives a dialog with just the cancel row.
 */
package com.fenvolix.butler.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolix.butler.R;

/**
 * Lists the given phone numbers (several may be given comma-separated); a tap opens the dialer
 * with that number.
 */
public class CallPhoneDialog extends Dialog {

    public CallPhoneDialog(final Context context, String phones) {
        super(context);
        setContentView(R.layout.dialog_call_phone);
        LinearLayout llPhones = findViewById(R.id.ll_phones);
        if (phones != null) {
            // Splits on ASCII or full-width commas, e.g. "123, 456，789" gives three rows; parts
            // that trim to empty, as in "123,,456", are skipped.
            for (String phone : phones.split("[,，]")) {
                final String number = phone.trim();
                if (number.isEmpty()) continue;
                // Inflated against llPhones without attaching, so the item layout's own layout
                // params apply when addView adds it.
                TextView tvPhone = (TextView) LayoutInflater.from(context).inflate(R.layout.item_call_phone_layout, llPhones, false);
                tvPhone.setText(number);
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number; the user still places
                        // the call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                        dismiss();
                    }
                });
                llPhones.addView(tvPhone);
            }
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
