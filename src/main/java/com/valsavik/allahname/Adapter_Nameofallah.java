/*
 * Feeds a ListView-style widget with rows built from Item_Nameofallah objects and wires each row's
 * controls back to the hosting activity. getView inflates or recycles a row, fills its three texts
 * and image, and then attaches three listeners. The play image sets Allahname's isFromadapter and
 * rowPosition, then calls stop() and playallahname() in that order. The set-as icon opens a tone
 * dialog, and a tap on the row opens TransformationActivity with the row index. The item list is
 * static, so every adapter instance shares the list passed to the most recent constructor call.
 */
package com.valsavik.allahname;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class Adapter_Nameofallah extends BaseAdapter { 
	/**
	 * Static, so constructing a second adapter replaces the list seen by all existing adapters
	 * too.
	 */
	private static ArrayList<Item_Nameofallah> itemDetailsArrayList;
	Context context;
	boolean flage = true;
	FloatingActionButton play;
 private LayoutInflater l_Inflater;
 LayoutInflater inflater;

 /**
  * The play button passed in is only stored here; row clicks act through the context instead.
  */
 public Adapter_Nameofallah(Context con, ArrayList<Item_Nameofallah> results,FloatingActionButton play) {
	    itemDetailsArrayList = results;
	    context = con;
	    this.play=play;
	    l_Inflater = LayoutInflater.from(con);
	   } 

 @Override
 public int getCount() {
  return itemDetailsArrayList.size(); 
 }

 @Override
 public Object getItem(int position) {
  return itemDetailsArrayList.get(position);
 }

 @Override
 public long getItemId(int position) {
  // Ids are just positions, so they are only stable while the list order does not change.
  return position;
 }

 @Override
 public View getView(final int position, View convertView, ViewGroup parent) {
  ViewHolder holder;
	 
  // Inflates a row and caches its child views only when there is no recycled view, so later binds
  // avoid repeated findViewById calls.
  if (convertView == null) {
   convertView = l_Inflater.inflate(R.layout.item_nameofallah, null);
   holder = new ViewHolder();
   holder.rlItemfillview = convertView.findViewById(R.id.rlItemfillview);
   holder.img = convertView.findViewById(R.id.imageButton_play);
   holder.urduname = convertView.findViewById(R.id.textView_urdu);
   holder.englishname = convertView.findViewById(R.id.textView_allhaname);
   holder.description = convertView.findViewById(R.id.textView_allahdescription);
   holder.tvSetas = convertView.findViewById(R.id.tvSetas);

   convertView.setTag(holder);
  } else {
   holder = (ViewHolder) convertView.getTag();
  }

  // Bind the data efficiently with the holder.

  	holder.urduname.setText(itemDetailsArrayList.get(position).getUrduname());
	holder.englishname.setText(itemDetailsArrayList.get(position).getEnglishname());
	holder.description.setText(itemDetailsArrayList.get(position).getDescription());

    holder.img.setImageResource(itemDetailsArrayList.get(position).getImgbk());
	// Listeners are re-attached on every bind, because a recycled row would otherwise still carry
	// the position of the item it showed before.
	changeClick(holder.img,holder.tvSetas,holder.rlItemfillview, position);

  return convertView;
 }

    /**
     * Casts the context to Allahname, so this adapter must be created with an Allahname activity
     * or a click throws ClassCastException.
     */
    private void changeClick(ImageView img, ImageView tvSetas, RelativeLayout rlItemfillview, final int position) {
	  // Sets rowPosition before stop() and playallahname(), so playback reads the tapped row. For
	  // example, tapping the third row sets rowPosition to 2 first.
	  img.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
        	  ((Allahname)context).isFromadapter = true;
			  ((Allahname)context).rowPosition = position;
			  ((Allahname)context).stop();
			  ((Allahname)context).playallahname();
          }
      });
	  // Passes only the English name to the dialog, where it fills the title text.
	  tvSetas.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
			  withMultiChoiceItems(context,itemDetailsArrayList.get(position).getEnglishname());
          }
      });

	  rlItemfillview.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
			  // Sends the zero-based list position as selectedPosition, alongside a fixed
			  // transformation label.
			  Intent intent = new Intent(context, TransformationActivity.class);
			  intent.putExtra("transformation", "depth transformation");
			  intent.putExtra("selectedPosition", position);
			  context.startActivity(intent);

          }
      });

  }

	/**
	 * Builds the set-as-tone dialog from dialog_settone and uses name only in the title.
	 */
	public void withMultiChoiceItems(Context activity,String name) {

		final String[] items = {"AlaramTone","RingTone","SMSTone"};
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle("Set "+name + " as ?");
		// The dialog view is inflated without a parent, so its root layout parameters come only
		// from the dialog that hosts it.
		View vdialog = l_Inflater.inflate(R.layout.dialog_settone, null);
		final CheckBox chkAlaram = vdialog.findViewById(R.id.chkllAlaram);
		final CheckBox chkRingtone = vdialog.findViewById(R.id.chkRingtone);
		final CheckBox chkSms = vdialog.findViewById(R.id.chkSms);

		View llAlaram = vdialog.findViewById(R.id.llAlaram);
		View llRingtone = vdialog.findViewById(R.id.llRingtone);
		View llSms = vdialog.findViewById(R.id.llSms);

		// Makes each whole row, not just its small checkbox, toggle the matching option.
		llAlaram.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chkAlaram.toggle();
			}
		});

		llRingtone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chkRingtone.toggle();
			}
		});

		llSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chkSms.toggle();
			}
		});
		// Both buttons have empty handlers, so pressing either one just dismisses the dialog by
		// AlertDialog's default behaviour.
		b.setView(vdialog);
		b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		AlertDialog d = b.create();
		d.show();

	}

	/**
	 * Caches one row's child views and is stored as the row's tag for reuse in getView.
	 */
	class ViewHolder{
		RelativeLayout rlItemfillview;
		 ImageView img,tvSetas;
		 TextView urduname,englishname,description;
	 }
}
