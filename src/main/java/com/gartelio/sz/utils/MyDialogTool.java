/*
 * Builds and shows custom-layout AlertDialogs and reports the user's choice through small callback
 * interfaces. Each method inflates a layout, fills in the title and any content or labels, creates
 * the dialog, and wires click listeners that dismiss it and call back. Most methods call show()
 * before setContentView(), because AlertDialog installs its own layout when it is first shown and
 * would replace a view set earlier. When a dialog is cancelled, for example by the back key, it
 * closes without calling any callback. The views and Handler are touched directly, so callers must
 * be on the UI thread and pass a context that can host a window.
 */
package com.gartelio.sz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gartelio.sz.R;

/**
 * 对话框
 */

public class MyDialogTool {


    /**
     * In every method that takes this callback, the left button maps to setOnConfrimListener and
     * the right button to setOnCancelListener; neither is called when the dialog is cancelled
     * instead of clicked.
     */
    public interface DialogCallBack{
        void setOnConfrimListener();
        void setOnCancelListener();
    }


    /**
     * Used by showFlowDialog; the confirm method receives the EditText's text as it stands at
     * click time, not the original content.
     */
    public interface DialogCallBack2{
        void setOnConfrimListeners(String title);
        void setOnCancelListener();
    }

    public interface MyDialogCallBack{
        void setOnPhoneListener();
        void setOnSmsListener();
        void setOnCancelListener();
    }

    public interface SchduleCallBack{
        void setOnPhoneListener();
        void setOnOaListener();

    }


    /**
     * Cancelable two-button confirm dialog on view_mydialog. The callback is used only inside the
     * click handlers, so a null callback does not fail here but throws on the first click.
     */
    public static void showCustomDialog(Context context, String title, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialog,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        // show() must come before setContentView: showing runs AlertDialog's own content setup,
        // which would overwrite a custom view set earlier.
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss runs first, so the dialog is already closed even if the callback
                // throws or opens another dialog.
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });
    }

    /**
     * Same flow as the two-button showCustomDialog, differing only in the inflated layout
     * view_mydialogss. That layout must contain the same three ids, or findViewById returns null
     * and setText or setOnClickListener throws.
     */
    public static void showCustomDialogss(Context context, String title, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialogss,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });

    }


    /**
     * Same two-button flow on view_mydialogsse; only the layout differs.
     */
    public static void showCustomDialogsse(Context context, String title, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialogsse,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });

    }

    /**
     * Same two-button flow on view_mydialogsses; only the layout differs.
     */
    public static void showCustomDialogsses(Context context, String title, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialogsses,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });

    }

    /**
     * Adds a second text: content goes into view_dialog_title1 below the title. Button handling is
     * the same as in the two-button dialog.
     */
    public static void showCustomDialoges(Context context, String title, String content, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialoges,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        TextView mConten= myView.findViewById(R.id.view_dialog_title1);
        mTitle.setText(title);
        mConten.setText(content);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });

    }


    /**
     * Editable prompt. content prefills the EditText, confirm returns the edited text through
     * DialogCallBack2, and the soft keyboard is raised shortly after the dialog shows.
     */
    public static void showFlowDialog(Context context, String title, String content, final DialogCallBack2 callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialogs,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        final EditText mETit = myView.findViewById(R.id.etit_cmm);
        mTitle.setText(title);
        mETit.setText(content);
        // Puts the cursor after the prefilled text; for content "abc" the index is 3, so anything
        // the user types is appended.
        mETit.setSelection(mETit.getText().length());
        final AlertDialog mDialog = builder.create();
       // Unlike the other methods, this one passes the view with setView before show. AlertDialog
       // then lays it out in its own frame and sees the EditText when deciding whether the window
       // may take soft-keyboard input.
       mDialog.setView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The text is read when the button is clicked, so the callback gets what the user
                // typed. EditText text converts to a non-null String, which may be empty.
                callback.setOnConfrimListeners(mETit.getText().toString());
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });
        // The dialog is shown before the keyboard request is posted. new Handler() binds to the
        // calling thread's Looper, so the 200 ms post runs on the UI thread once the window is
        // attached.
        mDialog.show();

        // 延迟弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run()
            {
                // The view is made focusable before requestFocus, because showSoftInput acts only
                // on a view that holds focus in an attached window.
                mETit.setFocusable(true);
                mETit.setFocusableInTouchMode(true);
                mETit.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)mETit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mETit, 0);

            }
        }, 200);
    }

    /**
     * Single-button variant on view_mydialogzf. Only the left button is wired, so
     * setOnCancelListener is never called from here; the back key still closes the dialog
     * silently.
     */
    public static void showCustomDialogesss(Context context, String title, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialogzf,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });

    }


    /**
     * cancelable is a boxed Boolean and is unboxed at setCancelable, so a null value throws
     * NullPointerException after the dialog is already on screen.
     */
    public static void showCustomDialog(Context context, String title,Boolean cancelable, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialog,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(cancelable);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });
    }

    /**
     * leftStr and rightStr replace the button labels. This dialog is never cancelable: the back key
     * and outside touches do nothing, so only a button closes it.
     */
    public static void showCustomDialog(Context context, String title,String leftStr,String rightStr, final DialogCallBack callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialog,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        final TextView mRight = myView.findViewById(R.id.view_dialog_right);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        mTitle.setText(title);
        // The labels override whatever text the layout defines; a null label leaves that button
        // blank.
        mRight.setText(rightStr);
        mLeft.setText(leftStr);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(false);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnCancelListener();
            }
        });
    }




    /**
     * List picker. It reuses view_mydialog, hides its button row and appends a ListView of items
     * to my_dialog_ll. Tapping an item forwards the click and then closes the dialog.
     */
    public static void showCustomDialog(Context context, String title, final String[] items, final AdapterView.OnItemClickListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView = LayoutInflater.from(context).inflate(R.layout.view_mydialog, null);
        LinearLayout dialogLayout = myView.findViewById(R.id.my_dialog_ll);

        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        // setPadding takes raw pixels (top 5, bottom 15), not dp, so the spacing looks smaller on
        // denser screens.
        mTitle.setPadding(0, 5, 0, 15);
        mTitle.setText(title);
        myView.findViewById(R.id.button_set_ll).setVisibility(View.GONE);
        final ListView listView = new ListView(context);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // simple_list_item_1 shows each element's toString() as a single line of text.
        listView.setAdapter(new ArrayAdapter(context,android.R.layout.simple_list_item_1,items));
        listView.setLayoutParams(params);
        listView.setSelector(R.drawable.select_item);
        dialogLayout.setBackgroundResource(R.drawable.im_box);
        dialogLayout.addView(listView);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Here the callback runs before the dismiss, the opposite of the button dialogs. i
                // indexes items directly: the second row gives i = 1, meaning items[1].
                // ArrayAdapter uses the position as the id, so l equals i.
                callback.onItemClick(adapterView, view, i, l);
                mDialog.dismiss();
            }
        });

    }



    /**
     * One-button message box. The right button and the line view are hidden, and the left button
     * shows rightStr and only closes the dialog. No callback exists, so the caller is not told
     * when it closes.
     */
    public static void showSigleDialog(Context context, String title,  String rightStr,boolean cancelable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialog,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        myView.findViewById(R.id.view_dialog_right).setVisibility(View.GONE);
        myView.findViewById(R.id.veiw_dialog_line).setVisibility(View.GONE);
        mTitle.setText(title);
        mLeft.setText(rightStr);
        mLeft.setBackgroundResource(R.drawable.dialog_sign_selector);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(cancelable);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Same one-button layout, labelled with R.string.text_right. A click closes the dialog and
     * calls setOnConfrimListener; setOnCancelListener is never called, including when cancelable
     * is true and the user cancels.
     */
    public static void showSigleDialog(Context context, String title, boolean cancelable, final DialogCallBack callback){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View myView= LayoutInflater.from(context).inflate(R.layout.view_mydialog,null);
        final TextView mLeft = myView.findViewById(R.id.view_dialog_left);
        TextView mTitle = myView.findViewById(R.id.view_dialog_title);
        myView.findViewById(R.id.view_dialog_right).setVisibility(View.GONE);
        myView.findViewById(R.id.veiw_dialog_line).setVisibility(View.GONE);
        mTitle.setText(title);
        mLeft.setText(R.string.text_right);
        mLeft.setBackgroundResource(R.drawable.dialog_sign_selector);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(myView);
        mDialog.setCancelable(cancelable);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                callback.setOnConfrimListener();
            }
        });
    }



}
