/*
 * Shows a dialog listing payment methods built from a list of integer codes. When the user taps a
 * row, the code is recorded and, if a TextView has been set, the matching label is written into
 * it. getPayWayTitle turns each code into a localized label in mItems, in list order, so dialog
 * row i matches list entry i. The click handler reads the code back from the same list by that
 * position. The list must be set, through the constructor or setmListPayWay, before selectPayWay
 * is called.
 */
package com.renrezo.base.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import com.renrezo.R;

import java.util.List;

public class PayAlertDialog {
    private static final String TAG = "PayAlertDialog";

    private Context mContext;
    private TextView mPayWayTextView;
    /**
     * Dialog row labels, rebuilt by getPayWayTitle on each selectPayWay call; index i matches
     * index i of mListPayWay.
     */
    private CharSequence[] mItems;
    /**
     * Raw list whose elements are cast to int, so it must hold Integer payment codes, normally the
     * five constants below.
     */
    private List mListPayWay;
    /**
     * Last code the user picked; -1 until a row with a known code is tapped.
     */
    private int mSelectedPayWay = -1;

    /**
     * Payment codes expected in mListPayWay; each maps to one string resource label.
     */
    public static final int PAY_WAY_ZHI_FU_BAO = 1;
    public static final int PAY_WAY_WEI_XIN = 2;
    public static final int PAY_WAY_YIN_LIAN = 3;
    public static final int PAY_WAY_HUO_DAO_FU_KUAN = 4;
    public static final int PAY_WAY_ZHAO_REN_DAI_FU = 5;

    /**
     * Keeps the caller's list itself, so later changes to it take effect the next time the dialog
     * is built.
     */
    public PayAlertDialog(Context context, List listPayWay) {
        mContext = context;
        mListPayWay = listPayWay;
    }

    /**
     * Leaves the list null; call setmListPayWay before selectPayWay or the dialog gets no rows.
     */
    public PayAlertDialog(Context context) {
        mContext = context;
    }

    public void setmListPayWay(List listPayWay) {
        mListPayWay = listPayWay;
    }

    /**
     * Optional: when it is null, a selection still updates mSelectedPayWay but nothing is
     * displayed.
     */
    public void setmPayWayTextView(TextView payWayTextView) {
        mPayWayTextView = payWayTextView;
    }


    /**
     * Rebuilds the labels, then shows a cancelable dialog; cancelling leaves mSelectedPayWay
     * unchanged.
     */
    public void selectPayWay() {
        // Must run before the builder reads mItems; with a null or empty list, mItems keeps its
        // earlier value, which is null on first use.
        getPayWayTitle();

        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.select_payway)
                .setCancelable(true)
                .setItems(mItems,
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's position, so the same index in the
                                // list gives its code: with list [1, 4], tapping the second row
                                // gives 4.
                                int payWay = (int) mListPayWay.get(which);
                                // A code outside 1 to 5 matches no case, so nothing is recorded,
                                // but the dialog still closes.
                                switch (payWay) {
                                    case PAY_WAY_ZHI_FU_BAO:
                                        mSelectedPayWay = PAY_WAY_ZHI_FU_BAO;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_zhifubao);
                                        }
                                        break;
                                    case PAY_WAY_WEI_XIN:
                                        mSelectedPayWay = PAY_WAY_WEI_XIN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_weixin);
                                        }
                                        break;
                                    case PAY_WAY_YIN_LIAN:
                                        mSelectedPayWay = PAY_WAY_YIN_LIAN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_yinlian);
                                        }
                                        break;
                                    case PAY_WAY_HUO_DAO_FU_KUAN:
                                        mSelectedPayWay = PAY_WAY_HUO_DAO_FU_KUAN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_huodaofukuan);
                                        }
                                        break;
                                    case PAY_WAY_ZHAO_REN_DAI_FU:
                                        mSelectedPayWay = PAY_WAY_ZHAO_REN_DAI_FU;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_zhaorendaifu);
                                        }
                                        break;

                                }

                                // Closes the dialog whichever branch ran.
                                dialog.dismiss();
                            }

                        }).create();

        alertDialog.show();
    }

    /**
     * Builds the same labels, dialog and click handling as selectPayWay().
     */
    public void selectPayWay(boolean isDirectPayment) {
        getPayWayTitle();

        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.select_payway)
                .setCancelable(true)
                .setItems(mItems,
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same lookup by position: with list [2, 3], tapping row 0 gives
                                // 2, the WeChat code.
                                int payWay = (int) mListPayWay.get(which);
                                // Unknown codes fall through every case and only dismiss the
                                // dialog.
                                switch (payWay) {
                                    case PAY_WAY_ZHI_FU_BAO:
                                        mSelectedPayWay = PAY_WAY_ZHI_FU_BAO;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_zhifubao);
                                        }
                                        break;
                                    case PAY_WAY_WEI_XIN:
                                        mSelectedPayWay = PAY_WAY_WEI_XIN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_weixin);
                                        }
                                        break;
                                    case PAY_WAY_YIN_LIAN:
                                        mSelectedPayWay = PAY_WAY_YIN_LIAN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_yinlian);
                                        }
                                        break;
                                    case PAY_WAY_HUO_DAO_FU_KUAN:
                                        mSelectedPayWay = PAY_WAY_HUO_DAO_FU_KUAN;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_huodaofukuan);
                                        }
                                        break;
                                    case PAY_WAY_ZHAO_REN_DAI_FU:
                                        mSelectedPayWay = PAY_WAY_ZHAO_REN_DAI_FU;
                                        if (mPayWayTextView != null) {
                                            mPayWayTextView.setText(R.string.payway_zhaorendaifu);
                                        }
                                        break;

                                }

                                dialog.dismiss();
                            }

                        }).create();

        alertDialog.show();
    }

    /**
     * Fills mItems with one label per list entry, in list order, so labels and codes stay aligned
     * by index.
     */
    private void getPayWayTitle() {
        if (mListPayWay == null || mListPayWay.size() == 0) {
            return;
        }

        int size = mListPayWay.size();
        // Sized to the whole list, so an unknown code still takes a row, whose label stays null.
        mItems = new CharSequence[size];

        for (int i = 0; i < size; i++) {
            switch ((int) mListPayWay.get(i)) {
                case PAY_WAY_ZHI_FU_BAO:
                    mItems[i] = mContext.getString(R.string.payway_zhifubao);
                    break;
                case PAY_WAY_WEI_XIN:
                    mItems[i] = mContext.getString(R.string.payway_weixin);
                    break;
                case PAY_WAY_YIN_LIAN:
                    mItems[i] = mContext.getString(R.string.payway_yinlian);
                    break;
                case PAY_WAY_HUO_DAO_FU_KUAN:
                    mItems[i] = mContext.getString(R.string.payway_huodaofukuan);
                    break;
                case PAY_WAY_ZHAO_REN_DAI_FU:
                    mItems[i] = mContext.getString(R.string.payway_zhaorendaifu);
                    break;
                // An unknown code is logged at info level and its slot is left unfilled.
                default:
                    Log.i(TAG, "PayAlertDialog getPayWayTitle 传入参数错误");
                    break;
            }

        }
    }
}
