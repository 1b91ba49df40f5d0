package com.renrezo.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.renrezo.HylappApplication;

/**
 * Reuses one toast instance so a new message replaces the visible one instead of queueing behind
 * it.
 */
public class SmartToast extends Toast {

	/**
	 * Created lazily on first use and kept for the life of the process.
	 */
	private static SmartToast mSmartToast;

	public static Toast makeText(Context context, CharSequence text, int duration){
		return makeText_2(context, text, duration);
	}
	
	public SmartToast() {
		// Needs HylappApplication.onCreate to have run, or the Context is null.
		super(HylappApplication.getInstance());
	}

	public SmartToast(Context context) {
		super(context);
	}

	public static SmartToast makeText(CharSequence text, int duration) {

		if (mSmartToast == null) {
			mSmartToast = new SmartToast();
		}

        HylappApplication application = HylappApplication.getInstance();
        // Borrows the standard toast's view so the text is laid out by the platform, then moves it
        // onto the shared instance.
        Toast toast = Toast.makeText(application, text, duration);
        View v = toast.getView();
        mSmartToast.setView(v);
		mSmartToast.setDuration(duration);
		return mSmartToast;
	}

	public static SmartToast makeText_2(Context context, CharSequence text,
			int duration) {
		if (mSmartToast == null) {
			mSmartToast = new SmartToast();
		}

        // The view is built with the given context's application, as the shared toast itself was,
        // so that the shared toast holds no activity.
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        View v = toast.getView();
        mSmartToast.setView(v);
        mSmartToast.setDuration(duration);
		return mSmartToast;

	}

	/**
	 * Make a standard toast that just contains a text view.
	 *
	 * @param resId
	 *            The resource id of the string resource to use. Can be
	 *            formatted text.
	 * @param duration
	 *            How long to display the message. Either
	 *            {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
	 *
	 * @throws android.content.res.Resources.NotFoundException
	 *             if the resource can't be found.
	 */
	public static Toast makeText(int resId, int duration)
			throws Resources.NotFoundException {

		HylappApplication application = HylappApplication.getInstance();
		// Uses the application's resources, so it works without an activity, but only after
		// onCreate.
		return makeText_2(application,
				application.getResources().getText(resId), duration);
	}

	/**
	 * Make a standard toast that just contains a text view with the text from a
	 * resource.
	 *
	 * @param context
	 *            The context to use. Usually your {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param resId
	 *            The resource id of the string resource to use. Can be
	 *            formatted text.
	 * @param duration
	 *            How long to display the message. Either
	 *            {@link #LENGTH_SHORT} or {@link #LENGTH_LONG}
	 *
	 * @throws android.content.res.Resources.NotFoundException
	 *             if the resource can't be found.
	 */
	public static Toast makeText(Context context, int resId, int duration)
			throws Resources.NotFoundException {
		return makeText_2(context, context.getResources().getText(resId), duration);
	}


	/**
	 * Long-duration shortcuts, with or without a caller Context.
	 */
	public static void showText(int resId) {
		SmartToast.makeText(HylappApplication.getInstance(), resId,
				Toast.LENGTH_LONG).show();
	}

	public static void showText(String msg) {
		SmartToast.makeText_2(HylappApplication.getInstance(), msg,
				Toast.LENGTH_LONG).show();
	}

	public static void showText(Context context, int resId) {
		SmartToast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static void showText(Context context, String msg) {
		SmartToast.makeText_2(context, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void show() {
		super.show();
	}

}
