/*
 * Builds one scrollable text page for a topic position and a date, using Android string-array
 * resources. newInstance packs position, month and day into the argument bundle, onCreate copies
 * them into fields, and onCreateView builds the view tree, choosing a background with setbg and
 * the text with getDesc. getDesc sends the position to one of twelve lookup methods, and each
 * picks a per-month string array by month and returns the entry for the day. A tappable label and
 * the text itself either send the title plus text to the translator package or open its store
 * page, depending on whether that package is installed when the view is built.
 */
package com.obrinex.bb.lib.extensions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrinex.bb.R;

/**
 * Fragment whose whole state is the three ints read from its arguments, so it rebuilds the same
 * page whenever the system recreates it from the saved bundle.
 */
public class SuperAwesomeCardFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back;
     * the two sides must use the same key for each value.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";

    /**
     * Index from 0 to 11 that selects the TITLES entry, the background in setbg and the lookup
     * method in getDesc; any other value gets no background, empty text and an out-of-range title
     * lookup on tap.
     */
    private int position;
    /**
     * Zero-based month: each lookup method maps 0 to its _M1 array through 11 to its _M12 array.
     */
    private int month;
    /**
     * One-based day: the lookup methods read element day - 1, so day 1 is the first entry of the
     * month's array.
     */
    private int day;

    /**
     * Package name used three ways: as the target of the installed check, as the explicit package
     * of the send intent, and as the id in the store links.
     */
    final String GoogleTranslateID = "com.google.android.apps.translate";
    /**
     * Twelve titles indexed by position, in the same order as the cases of setbg and getDesc; the
     * tap handlers put the title for the current position in front of the page text.
     */
    private final String[] TITLES = {
            "性格",
            "愛情運",
            "金錢運",
            "事業運",
            "健康運",
            "幸運數位",
            "生日花",
            "花語",
            "誕生石",
            "誕生石的傳說",
            "適合你的戀愛對象",
            "適合你的朋友對象"};

    /**
     * Factory the host must use, because onCreate reads its values only from the argument bundle
     * set here. Example: newInstance(2, 0, 15) later shows TITLES[2] over the background from case
     * 2 of setbg, with the text from getMoney(0, 15).
     */
    public static SuperAwesomeCardFragment newInstance(int position, int month, int day) {
        SuperAwesomeCardFragment f = new SuperAwesomeCardFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putInt(ARG_MONTH, month);
        b.putInt(ARG_DAY, day);
        f.setArguments(b);

        return f;
    }

    /**
     * Copies the three arguments into fields before any view exists, so onCreateView and the click
     * handlers can read them; this relies on the bundle from newInstance, since a fragment made
     * without arguments has a null getArguments().
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);


        position = getArguments().getInt(ARG_POSITION);
        month = getArguments().getInt(ARG_MONTH);
        day = getArguments().getInt(ARG_DAY);
    }

    /**
     * Builds a FrameLayout holding a vertical LinearLayout whose children are the tap label, then
     * a ScrollView wrapping the main TextView. No XML layout is inflated; inflater and container
     * go unused, and every view is built in code with the activity or context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params_sc = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        final FrameLayout fl = new FrameLayout(getActivity());
        fl.setLayoutParams(params);

        // Converts 8 dp to whole pixels for the current screen; for example, with a display
        // density of 2.0 this gives 16 px of padding on each side of the text.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, this.getResources().getDisplayMetrics());

        LinearLayout ll = new LinearLayout(getActivity());
        ll.setLayoutParams(params);
        ll.setOrientation(LinearLayout.VERTICAL);

        ScrollView sc = new ScrollView(getActivity());
        sc.setLayoutParams(params_sc);

        // The background goes on the ScrollView, not on the TextView or the outer frame, so it
        // fills the scrolling area below the tap label.
        setbg(position, sc);
        final TextView tv = new TextView(getActivity());
        tv.setLayoutParams(params);
        tv.setPadding(margin, margin, margin, margin);
        tv.setGravity(Gravity.LEFT);
        tv.setTextSize(18);
        // Three newlines are appended after the looked-up text, which leaves blank space at the
        // end of the scroll; they also become part of the text shared on tap, since the handlers
        // read tv.getText().
        tv.setText(getDesc(position,month,day)+"\n\n\n");

        // The installed check runs once here for the text's handler and again below for the label,
        // so both pick their behavior when the view is built; a package installed or removed later
        // takes effect only when the view is built again.
        if(appInstalledOrNot(GoogleTranslateID)){
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    // Shared text is the title for this fragment's position, a blank line, then
                    // the full text shown on the page.
                    i.putExtra(Intent.EXTRA_TEXT, TITLES[position]+"\n\n"+tv.getText().toString());
                    i.setType("text/plain");
                    // Setting the package makes this an explicit send to that one app, so no
                    // chooser appears and no other app that accepts text/plain can take it.
                    i.setPackage(GoogleTranslateID);
                    getContext().startActivity(i);
                }

            });
        }else{
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The market: scheme opens the store app; if no activity handles that scheme,
                    // startActivity throws ActivityNotFoundException and the catch below opens the
                    // same details page as a web URL.
                    try {
                        getContext().startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + GoogleTranslateID)));
                    } catch (ActivityNotFoundException anfe) {
                        // The fallback uses an http URL, which a browser can open even when no
                        // store app is present.
                        getContext().startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + GoogleTranslateID)));
                    }
                }

            });
        }

        // Label placed above the scroll area that gives a second tap target with the same action
        // as the text; its wording comes from one of two string resources, chosen by the installed
        // check.
        TextView tvtap;
        // Both branches style the label the same way; only the string resource and the click
        // action differ, and each action matches the one given to the main text in the branch
        // above.
        if(appInstalledOrNot(GoogleTranslateID)){
            tvtap = new TextView(getContext());
            tvtap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tvtap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // These padding values are raw pixels, unlike the text padding, which is converted
            // from dp.
            tvtap.setPadding(10,5,10,5);
            tvtap.setTextColor(Color.BLUE);
            tvtap.setText(getContext().getString(R.string.txt_taptotranslate));
            tvtap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, TITLES[position]+"\n\n"+tv.getText().toString());
                    i.setType("text/plain");
                    i.setPackage(GoogleTranslateID);
                    getContext().startActivity(i);
                }

            });
        }else{
            tvtap = new TextView(getContext());
            tvtap.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tvtap.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvtap.setPadding(10,5,10,5);
            tvtap.setTextColor(Color.BLUE);
            tvtap.setText(getContext().getString(R.string.txt_taptoinstallGT));
            tvtap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getContext().startActivity(new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="
                                        + GoogleTranslateID)));
                    } catch (ActivityNotFoundException anfe) {
                        getContext().startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id="
                                                + GoogleTranslateID)));
                    }
                }

            });
        }

        // Order of addView sets the layout: the label is added to the vertical LinearLayout first,
        // so it sits above the ScrollView, and the text is the ScrollView's single child.
        sc.addView(tv);
        ll.addView(tvtap);
        ll.addView(sc);
        fl.addView(ll);
        return fl;
    }

    /**
     * Returns true exactly when the package manager finds packageName, and false when it throws
     * NameNotFoundException.
     */
    private boolean appInstalledOrNot(String packageName) {
        // Uses getContext(), so this must run while the fragment is attached; onCreateView calls
        // it twice per view.
        PackageManager pm = getContext().getPackageManager();
        boolean app_installed = false;
        try {
            // The returned PackageInfo is thrown away; only whether the lookup succeeds or throws
            // decides the result.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found is the normal not-installed path, so a stack trace is printed each
            // time the view is built on a device without the package.
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Picks the ScrollView background from the position, one case per title index; positions 10
     * and 11 share the same drawable.
     */
    public void setbg(int pos, ScrollView sc){
        switch(pos){
            // Any position outside 0 to 11 leaves the ScrollView with no background set.
            default :
                break;
            case 0:
                sc.setBackgroundResource(R.drawable.bg_blue_flower_1);
                break;
            case 1:
                sc.setBackgroundResource(R.drawable.bg_love);
                break;
            case 2:
                sc.setBackgroundResource(R.drawable.bg_blue_flower_2);
                break;
            case 3:
                sc.setBackgroundResource(R.drawable.bg_flower_1);
                break;
            case 4:
                sc.setBackgroundResource(R.drawable.bg_green_leave);
                break;
            case 5:
                sc.setBackgroundResource(R.drawable.bg_leave);
                break;
            case 6:
                sc.setBackgroundResource(R.drawable.bg_flower_2);
                break;
            case 7:
                sc.setBackgroundResource(R.drawable.bg_purple_floral);
                break;
            case 8:
                sc.setBackgroundResource(R.drawable.bg_purple_snow);
                break;
            case 9:
                sc.setBackgroundResource(R.drawable.bg_purple_flower);
                break;
            case 10:
                sc.setBackgroundResource(R.drawable.bg_yellow_damask);
                break;
            case 11:
                sc.setBackgroundResource(R.drawable.bg_yellow_damask);
                break;
        }
    }
    /**
     * Dispatches on pos to the lookup method for that topic and passes the date through unchanged;
     * for example, getDesc(5, 3, 20) returns getLuckynum(3, 20), the 20th entry of luckynum_M4.
     */
    public String getDesc(int pos, int monthnum, int daynum){
        String desc="";
        switch(pos){
            // Any pos outside 0 to 11 keeps the initial empty string, so the page shows only the
            // appended newlines.
            default :
                break;
            case 0:
                desc=getChara(monthnum,daynum);
                break;
            case 1:
                desc=getLove(monthnum,daynum);
                break;
            case 2:
                desc=getMoney(monthnum,daynum);
                break;
            case 3:
                desc=getBusi(monthnum,daynum);
                break;
            case 4:
                desc=getHealth(monthnum,daynum);
                break;
            case 5:
                desc=getLuckynum(monthnum,daynum);
                break;
            case 6:
                desc=getFlower(monthnum,daynum);
                break;
            case 7:
                desc=getFlowerlang(monthnum,daynum);
                break;
            case 8:
                desc=getStone(monthnum,daynum);
                break;
            case 9:
                desc=getStonestory(monthnum,daynum);
                break;
            case 10:
                desc=getLover(monthnum,daynum);
                break;
            case 11:
                desc =getFriend(monthnum,daynum);
                break;
        }
        return desc;
    }
    /**
     * Returns the day's entry from one of chara_M1 to chara_M12, chosen by zero-based monthnum.
     * Precondition: monthnum must be 0 to 11, since any other month reaches the length check with
     * a null array; daynum must be at least 1, since index daynum - 1 is read without a lower
     * check.
     */
    public String getChara(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.chara_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.chara_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.chara_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.chara_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.chara_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.chara_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.chara_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.chara_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.chara_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.chara_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.chara_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.chara_M12);
                break;
        }
        // A day past the end of the month's array keeps the empty string; for example, if chara_M2
        // held 29 entries, daynum 30 returns "" while daynum 29 returns element 28.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup as getChara over love_M1 to love_M12: monthnum 0 to 11 picks the array and
     * daynum counts from 1. Example: getLove(6, 1) returns element 0 of love_M7.
     */
    public String getLove(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.love_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.love_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.love_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.love_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.love_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.love_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.love_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.love_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.love_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.love_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.love_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.love_M12);
                break;
        }
        // Only the upper bound of daynum is checked here; a daynum past the array length gives "",
        // while the lower bound of 1 is left to callers.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over money_M1 to money_M12, with a zero-based month and a one-based day.
     * Example: getMoney(0, 15) returns element 14 of money_M1.
     */
    public String getMoney(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.money_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.money_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.money_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.money_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.money_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.money_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.money_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.money_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.money_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.money_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.money_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.money_M12);
                break;
        }
        // Returns "" when the day lies past the array's last entry, so short arrays for short
        // months do not throw for days 29 to 31.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over busi_M1 to busi_M12; monthnum selects the array and daynum - 1 indexes into
     * it, so a daynum of 0 or less is outside what this method accepts.
     */
    public String getBusi(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.busi_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.busi_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.busi_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.busi_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.busi_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.busi_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.busi_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.busi_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.busi_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.busi_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.busi_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.busi_M12);
                break;
        }
        // A daynum equal to the array length is still accepted and reads the last element, index
        // length - 1.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over health_M1 to health_M12. Example: getHealth(11, 31) returns element 30 of
     * health_M12 if that array has at least 31 entries, otherwise "".
     */
    public String getHealth(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.health_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.health_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.health_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.health_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.health_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.health_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.health_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.health_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.health_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.health_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.health_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.health_M12);
                break;
        }
        // Upper-bound check only: the empty string returned here is what the page shows for days
        // the resource array does not cover.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over luckynum_M1 to luckynum_M12; the entry is returned as a string, as stored
     * in the resource, with no parsing into a number.
     */
    public String getLuckynum(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.luckynum_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.luckynum_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.luckynum_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.luckynum_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.luckynum_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.luckynum_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.luckynum_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.luckynum_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.luckynum_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.luckynum_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.luckynum_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.luckynum_M12);
                break;
        }
        // Entries are read by position within the array, so each resource array must list its days
        // in order starting from day 1.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over flower_M1 to flower_M12; month numbering is zero-based here, unlike the
     * one-based suffix in the resource names, so monthnum 4 reads flower_M5.
     */
    public String getFlower(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.flower_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.flower_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.flower_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.flower_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.flower_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.flower_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.flower_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.flower_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.flower_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.flower_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.flower_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.flower_M12);
                break;
        }
        // Days beyond the array's end give "" rather than an exception; days below 1 are not
        // guarded.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over flowerlang_M1 to flowerlang_M12, with the same month and day rules as
     * getFlower, so both return the entries for the same date.
     */
    public String getFlowerlang(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.flowerlang_M12);
                break;
        }
        // Reads index daynum - 1; for example, daynum 1 reads element 0 and daynum 10 reads
        // element 9 when the array has at least 10 entries.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over stone_M1 to stone_M12. Precondition: monthnum 0 to 11 and daynum at least
     * 1; the resource array is loaded fresh from Resources on each call.
     */
    public String getStone(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.stone_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.stone_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.stone_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.stone_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.stone_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.stone_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.stone_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.stone_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.stone_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.stone_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.stone_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.stone_M12);
                break;
        }

        // If stone_M3 held 31 entries, getStone(2, 31) would return element 30 and getStone(2, 32)
        // would return "".
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }
        return get;
    }
    /**
     * Same lookup over stonestory_M1 to stonestory_M12, keyed by the same date as getStone, so the
     * two arrays for a month must list their days in the same order.
     */
    public String getStonestory(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.stonestory_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.stonestory_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.stonestory_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.stonestory_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.stonestory_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.stonestory_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.stonestory_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.stonestory_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.stonestory_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.stonestory_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.stonestory_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.stonestory_M12);
                break;
        }
        // Returns "" for days past the array's end; the returned text is shown as-is, with the
        // trailing newlines added by onCreateView.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over lover_M1 to lover_M12; monthnum 0 to 11 picks the array and daynum is
     * one-based.
     */
    public String getLover(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.lover_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.lover_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.lover_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.lover_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.lover_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.lover_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.lover_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.lover_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.lover_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.lover_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.lover_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.lover_M12);
                break;
        }
        // The result for a day past the array length is the initial empty string, not null, so the
        // string concatenation in onCreateView never sees null from here.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
    /**
     * Same lookup over friend_M1 to friend_M12, reached from getDesc for position 11, the last
     * title index.
     */
    public String getFriend(int monthnum, int daynum){
        String[] myArray;
        String get="";
        switch (monthnum){
            default:
                myArray=null;
                break;
            case 0:
                myArray= this.getResources().getStringArray(R.array.friend_M1);
                break;
            case 1:
                myArray= this.getResources().getStringArray(R.array.friend_M2);
                break;
            case 2:
                myArray= this.getResources().getStringArray(R.array.friend_M3);
                break;
            case 3:
                myArray= this.getResources().getStringArray(R.array.friend_M4);
                break;
            case 4:
                myArray= this.getResources().getStringArray(R.array.friend_M5);
                break;
            case 5:
                myArray= this.getResources().getStringArray(R.array.friend_M6);
                break;
            case 6:
                myArray= this.getResources().getStringArray(R.array.friend_M7);
                break;
            case 7:
                myArray= this.getResources().getStringArray(R.array.friend_M8);
                break;
            case 8:
                myArray= this.getResources().getStringArray(R.array.friend_M9);
                break;
            case 9:
                myArray= this.getResources().getStringArray(R.array.friend_M10);
                break;
            case 10:
                myArray= this.getResources().getStringArray(R.array.friend_M11);
                break;
            case 11:
                myArray= this.getResources().getStringArray(R.array.friend_M12);
                break;
        }
        // A day past the array length gives "", and any other in-range day gives element daynum -
        // 1 of the chosen month's array.
        if (daynum <= myArray.length) {
            get = myArray[daynum - 1];
        }

        return get;
    }
}
