/*
 * Provides a smaller numeric keypad with ten digits, a confirm key and a delete key, reporting
 * presses through a nested four-method listener that has no cancel callback. The constructor
 * inflates a compact or full layout, wires a long press on delete to clear, and registers itself
 * for taps. onClick maps key ids to listener calls. Unlike the other keypads here, btn_t confirms
 * rather than entering a point. The listener must be set before any key is used, because both
 * handlers call it without a null check.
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

public class NumberKeyboard extends RelativeLayout implements View.OnClickListener{


    /**
     * The only constructor, the form the layout inflater calls for XML; the layout choice is fixed
     * here.
     */
    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(MainScreenManager.getInstance().isMinScreen()){
            LayoutInflater.from(context).inflate(R.layout.number_keyboard_mini, this, true);
        }else{
            LayoutInflater.from(context).inflate(R.layout.number_keyboard, this, true);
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

        // A long press on delete clears the whole input. Returning false leaves the long press
        // unconsumed, so releasing the finger also delivers a normal click, giving onClear
        // followed by onDelete.
        btnD.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnClickListener.onClear();
                return false;
            }
        });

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
    }

    private NumberKeyboard.OnClickListener mOnClickListener;

    /**
     * Inside this class the unqualified OnClickListener resolves to the nested interface, which
     * hides the inherited View.OnClickListener. This method is therefore an overload, not an
     * override.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onNum(String num);
        void onOk();
        void onDelete();
        void onClear();
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // On this keypad btn_t is the confirm key and calls onOk; there is no decimal point
            // input.
            case R.id.btn_t:
                mOnClickListener.onOk();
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
            case R.id.btn_d:
                mOnClickListener.onDelete();
                break;
            default:
                break;
        }
    }

}
