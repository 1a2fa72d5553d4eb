/*
 * Builds a non-cancelable AlertDialog whose content view is inflated from a generated binding in
 * the constructor, and forwards taps on its cancel and confirm buttons to an optional listener.
 * Callers configure it by chaining the setters, each of which writes straight into the bound views
 * and returns the dialog.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.ixvoro.android.nearby.databinding.DialogBatchExpediteBinding;

public class BatchExpediteDialog extends AlertDialog {

    private DialogBatchExpediteBinding binding;

    private BatchExpediteListener listener;

    public interface BatchExpediteListener {
        void onConfirm();

        void onCancel();
    }

    public BatchExpediteDialog(Context context) {
        super(context);
        binding = DialogBatchExpediteBinding.inflate(LayoutInflater.from(context));
        initListeners();
    }

    private void initListeners() {
        setView(binding.getRoot());

        // With cancel disabled, back press can't close the dialog, and neither click handler below
        // calls dismiss, so closing it is left to the listener's code.
        setCancelable(false);

        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    /**
     * Exposes the binding so callers can reach views that have no setter here.
     */
    public DialogBatchExpediteBinding getBinding() {
        return binding;
    }

    public BatchExpediteDialog setListener(BatchExpediteListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressLint("SetTextI18n")
    public BatchExpediteDialog setPrimaryText(String text) {
        binding.primaryText.setText(text);
        return this;
    }

    public BatchExpediteDialog setHintText(String hint) {
        binding.hintText.setText(hint);
        return this;
    }

    public BatchExpediteDialog setSecondaryText(String secondaryText) {
        binding.secondaryText.setText(secondaryText);
        return this;
    }
}
