/*
 * Describes a dialog's text, icon, theme, custom view, cancel behaviour and button callbacks;
 * callers fill a DialogConfigBuilder through chained setters and call build(), which copies each
 * builder field into a new DialogConfig.
 */
package com.fn.adsdk.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * @describe: 弹框配置
 *
 */
public class DialogConfig {
    public Context context;
    public String positiveText;
    public String negativeText;
    public String message;
    public DialogListener listener;
    public boolean cancelable = true;
    public Drawable icon;
    public String title;
    public int theme;
    public View view;

    /**
     * Private, so instances come only from the builder's build().
     */
    private DialogConfig(DialogConfigBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        // The builder's cancelable starts false, so this overwrites the field's true default: a
        // built config is cancelable only if cancelable(true) was called.
        this.cancelable = builder.cancelable;
        this.icon = builder.icon;
        this.listener = builder.listener;
        this.view = builder.view;
        this.theme = builder.theme;
    }

    public static final class DialogConfigBuilder {
        private String positiveText;
        private String negativeText;
        private String message;
        private String title;
        private Context context;
        private boolean cancelable;
        private Drawable icon;
        private DialogListener listener;

        /**
         * view has no chained setter and can only be assigned directly on the builder before
         * build().
         */
        public View view;
        public int theme;

        /**
         * The context is the only value the builder needs up front; every other field stays null,
         * zero or false until its setter runs.
         */
        public DialogConfigBuilder(Context context) {
            this.context = context;
        }

        public DialogConfigBuilder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public DialogConfigBuilder icon(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        public DialogConfigBuilder listener(DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public DialogConfigBuilder title(String title) {
            this.title = title;
            return this;
        }

        public DialogConfigBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogConfig build() {
            return new DialogConfig(this);
        }

        public DialogConfigBuilder positiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public DialogConfigBuilder message(String message) {
            this.message = message;
            return this;
        }

        public DialogConfigBuilder negativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }
    }


    /**
     * Callbacks for the positive button, the negative button and cancel, each receiving a
     * DialogInterface.
     */
    public interface DialogListener {
        void onPositive(DialogInterface dialog);

        void onNegative(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

}
