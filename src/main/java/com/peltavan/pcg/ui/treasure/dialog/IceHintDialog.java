/*
 * Shows the ice hint text in an alert dialog whose single OK button only closes it. The nested
 * Builder takes no options and just returns a new instance.
 */
package com.peltavan.pcg.ui.treasure.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.peltavan.pcg.R;

public class IceHintDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.ice_hint)
                .setPositiveButton(android.R.string.ok, null).create();
    }

    public static class Builder {
        public IceHintDialog build() {
            return new IceHintDialog();
        }
    }
}
