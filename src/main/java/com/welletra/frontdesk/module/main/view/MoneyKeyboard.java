/*
 * Provides an on-screen amount keypad with digits, double zero, point, delete, clear, cancel and
 * OK, plus quick keys for 10, 20, 50 and 100. The constructor inflates a compact or full layout
 * chosen through MainScreenManager and makes itself the click handler of every key. onClick
 * decodes the key id into exactly one call on the nested listener. That listener must be set
 * before the first tap, because it is used without a null check.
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

public class MoneyKeyboard extends RelativeLayout implements View.OnClickListener{


    /**
     * This is the only constructor, the (Context, AttributeSet) form the layout inflater uses for
     * XML declarations. The layout variant is fixed when it runs.
     */
    public MoneyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(MainScreenManager.getInstance().isMinScreen()){
            // attachToRoot true puts the inflated keys under this view so findViewById below can
            // reach them.
            LayoutInflater.from(context).inflate(R.layout.input_money_mini, this, true);
        }else{
            LayoutInflater.from(context).inflate(R.layout.input_money, this, true);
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

        // Like every key here, the quick-amount keys must exist in both layout variants, otherwise
        // the setOnClickListener calls below fail on a null reference.
        Button btn10 = (Button) findViewById(R.id.btn_10);
        Button btn20 = (Button) findViewById(R.id.btn_20);
        Button btn50 = (Button) findViewById(R.id.btn_50);
        Button btn100 = (Button) findViewById(R.id.btn_100);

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

        btn10.setOnClickListener(this);
        btn20.setOnClickListener(this);
        btn50.setOnClickListener(this);
        btn100.setOnClickListener(this);

        btnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

    }

    /**
     * Receives decoded keys; the View-level click slot of each button holds this keyboard instead.
     */
    private MoneyKeyboard.OnClickListener mOnClickListener;

    /**
     * Overload of View.setOnClickListener chosen by parameter type; a View.OnClickListener would
     * go to the inherited method and bind the container, not the keys.
     */
    public void setOnClickListener(MoneyKeyboard.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    /**
     * Has the same shape as MiniKeyboard's interface but is a separate type, so a listener for one
     * fits the other only if it implements both.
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

        // Cancel, OK, clear and delete have dedicated callbacks; every other wired key goes
        // through onNum, with btn_t sending "." and btn_00 sending "00".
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
            // The quick-amount keys reuse onNum, so the listener receives "10", "20", "50" or
            // "100" as a single string and must decide how to combine it. For example, pressing 5
            // then 10 delivers "5" and then "10".
            case R.id.btn_10:
                mOnClickListener.onNum("10");
                break;
            case R.id.btn_20:
                mOnClickListener.onNum("20");
                break;
            case R.id.btn_50:
                mOnClickListener.onNum("50");
                break;
            case R.id.btn_100:
                mOnClickListener.onNum("100");
                break;
            case R.id.btn_d:
                mOnClickListener.onDelete();
                break;
            default:
                break;
        }
    }

}
