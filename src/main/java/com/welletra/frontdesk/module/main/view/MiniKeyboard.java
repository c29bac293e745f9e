/*
 * Provides an on-screen keypad view with digit, double zero, point, delete, clear, cancel and OK
 * keys, turning each tap into one call on a keyboard-specific listener. The constructor picks a
 * compact or full layout through MainScreenManager, inflates it into this RelativeLayout and
 * registers the view itself as the click handler of every key. onClick then maps the tapped key's
 * id to a listener method. setOnClickListener must be called before the first tap, because onClick
 * uses the stored listener without a null check.
 */
package com.welletra.frontdesk.module.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.welletra.frontdesk.R;
import com.welletra.frontdesk.utils.MainScreenManager;

public class MiniKeyboard extends RelativeLayout implements View.OnClickListener{


    /**
     * This (Context, AttributeSet) constructor is the one the layout inflater calls when the
     * keyboard is declared in XML. The layout choice below is made once per instance.
     */
    public MiniKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(MainScreenManager.getInstance().isMinScreen()){
            // Passing this with attachToRoot true makes the inflated layout a child of the
            // keyboard, so the findViewById calls below search it. Both layout variants must
            // contain every id looked up next, or the matching setOnClickListener call fails on a
            // null reference.
            LayoutInflater.from(context).inflate(R.layout.mini_keyboard_mini, this, true);
        }else{
            LayoutInflater.from(context).inflate(R.layout.mini_keyboard, this, true);
        }


        Button btn1 = (Button) findViewById(R.id.btn_1);
        Button btn2 = (Button) findViewById(R.id.btn_2);
        Button btn3 = (Button) findViewById(R.id.btn_3);
        Button btn4 = (Button) findViewById(R.id.btn_4);
        Button btn5 = (Button) findViewById(R.id.btn_5);
        Button btn6 = (Button) findViewById(R.id.btn_6);
        Button btn7 = (Button) findViewById(R.id.btn_7);
        Button btn8 = (Button) findViewById(R.id.btn_8);
        Button btn9 = (Button) findViewById(R.id.btn_9);
        Button btn0 = (Button) findViewById(R.id.btn_0);
        Button btnT = (Button) findViewById(R.id.btn_t);
        ImageButton btnD = (ImageButton) findViewById(R.id.btn_d);
        Button btn00 = (Button) findViewById(R.id.btn_00);
        Button btnClear = (Button) findViewById(R.id.btn_clear);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnOk = (Button) findViewById(R.id.btn_ok);

        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn0.setOnClickListener(this);
        btnT.setOnClickListener(this);
        btnD.setOnClickListener(this);
        btn00.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

    }

    /**
     * Holds the decoded-key listener, which is separate from the View-level click slot of each
     * button; that slot holds this keyboard.
     */
    private MiniKeyboard.OnClickListener mOnClickListener;

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter is the nested
     * interface. Passing a View.OnClickListener goes to the inherited method and listens on the
     * keyboard container instead.
     */
    public void setOnClickListener(MiniKeyboard.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * onNum receives the text to append, which can be longer than one character, as with "00".
     */
    public interface OnClickListener {
        void onNum(String num);
        void onCancel();
        void onOk();
        void onDelete();
        void onClear();
    }



    @Override
    public void onClick(View v) {

        // Digit keys send their digit, btn_00 sends "00" and btn_t sends "."; clear, cancel, OK
        // and delete have their own callbacks. Any other id falls into default and does nothing.
        switch (v.getId()){
            case R.id.btn_cancel:
                mOnClickListener.onCancel();
                break;
            case R.id.btn_ok:
                mOnClickListener.onOk();
                break;
            case R.id.btn_clear:
                mOnClickListener.onClear();
                break;
            case R.id.btn_1:
                mOnClickListener.onNum("1");
                break;
            case R.id.btn_2:
                mOnClickListener.onNum("2");
                break;
            case R.id.btn_3:
                mOnClickListener.onNum("3");
                break;
            case R.id.btn_4:
                mOnClickListener.onNum("4");
                break;
            case R.id.btn_5:
                mOnClickListener.onNum("5");
                break;
            case R.id.btn_6:
                mOnClickListener.onNum("6");
                break;
            case R.id.btn_7:
                mOnClickListener.onNum("7");
                break;
            case R.id.btn_8:
                mOnClickListener.onNum("8");
                break;
            case R.id.btn_9:
                mOnClickListener.onNum("9");
                break;
            case R.id.btn_0:
                mOnClickListener.onNum("0");
                break;
            case R.id.btn_00:
                mOnClickListener.onNum("00");
                break;
            case R.id.btn_t:
                mOnClickListener.onNum(".");
                break;
            case R.id.btn_d:
                mOnClickListener.onDelete();
                break;
            default:
                break;
        }
    }

}
