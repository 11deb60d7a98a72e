/*
 * Shows one name entry as a pager page: a title, the name, and a description picked by the
 * app-wide language code, with buttons to speak, share or copy it. newInstance packs the entry and
 * its index into arguments, onCreate reads them back, and onCreateView binds views and handlers.
 * Speech goes through the host captured in onAttach and cast to TransformationActivity, so the
 * page works only inside that activity.
 */
package com.valsavik.allahname.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valsavik.allahname.Item_Nameofallah;
import com.valsavik.allahname.R;
import com.valsavik.allahname.TransformationActivity;
import com.valsavik.allahname.Util;

public class DetailsFragment extends Fragment
{
    /**
     * Index of this page in the shared list, or -1 when the fragment has no arguments.
     */
    private int position;
    private int tatal;
    /**
     * Entry shown on this page, read from the argument bundle in onCreate and used by every
     * handler.
     */
    Item_Nameofallah bean;
    ImageView imgfav;
    AppCompatActivity curActivity;
    TextView tvtitle,tvdesctext,tvAllahName,tvCurrentscrollPosition;
    public String texts;
    public DetailsFragment()
    {
    }

    /**
     * Stores the entry and index under the keys "bean" and "postion"; onCreate reads the same
     * spellings, so both places must change together.
     */
    public static DetailsFragment newInstance(Item_Nameofallah bean, int postion)
    {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean",bean);
        args.putInt("postion",postion);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Kept so the speak button can cast it again to TransformationActivity and reach its
        // engine.
        curActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        position = getArguments() != null ? getArguments().getInt("postion") : -1;
        bean = (Item_Nameofallah) (getArguments() != null ? getArguments().getSerializable("bean") : "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View theView = inflater.inflate(R.layout.fragmentdetails, container, false);
        tvdesctext = theView.findViewById(R.id.tvgodDescription);
        tvtitle = theView.findViewById(R.id.tvtitle);
        tvAllahName = theView.findViewById(R.id.tvAllahName);

        // Toggles speech: if the host engine is idle it reads the long description, otherwise it
        // stops. The spoken text is the long description whichever language is displayed.
        theView.findViewById(R.id.fbspeakDescription).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (!(((TransformationActivity) curActivity).tts.isSpeaking())) {
                        ((TransformationActivity) curActivity).speakOut(bean.getLongdescription());
                    } else {
                        ((TransformationActivity) curActivity).stopSpeak();
                    }

            }
        });

        theView.findViewById(R.id.fbShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body uses the description as displayed, so shared text follows the selected
                // language, while the subject is the name alone.
                String shareBody = bean.getUrduname() + "\n" + tvdesctext.getText();
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "" + bean.getUrduname());
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "share"));

            }
        });

        theView.findViewById(R.id.fbCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareBody = bean.getUrduname() + "\n" + tvdesctext.getText();
                // Puts the same text as the share button on the clipboard, labelled with the name.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(""+bean.getUrduname(), shareBody);
                clipboard.setPrimaryClip(clip);
            }
        });

        tvtitle.setText("" + bean.getEnglishname());
        tvAllahName.setText("" + bean.getUrduname());
        // The code comes from Util and is compared without case: "urd", "hin" and "ara" pick their
        // descriptions, and any other code, including the default "eng", falls back to the long
        // description.
        if ("urd".equalsIgnoreCase(Util.currentSelectedLanguage)) {
            tvdesctext.setText("" + bean.getUrduDescription());
        }else if ("hin".equalsIgnoreCase(Util.currentSelectedLanguage)) {
            tvdesctext.setText("" + bean.getHindiDescription());
        }else if ("ara".equalsIgnoreCase(Util.currentSelectedLanguage)) {
            tvdesctext.setText("" + bean.getArabicDescription());
        }else {
            tvdesctext.setText("" + bean.getLongdescription());
        }

    return theView;
    }


}
