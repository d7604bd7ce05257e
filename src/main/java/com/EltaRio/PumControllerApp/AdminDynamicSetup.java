/*
 * Keeps an in-memory list of named quadro entries with phone numbers and shows it in a list view.
 * One activity switches between a list layout and an entry form. onCreate seeds the list with two
 * sample entries. addQuadroInfo swaps in the form, and the save or cancel handler swaps the list
 * layout back. Every layout switch builds a new list view, so each handler wraps the shared
 * globalquadroList in a fresh QuadroAdapter. Entries live only as long as this activity instance.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.EltaRio.PumpControllerApp.R;

import java.util.ArrayList;

public class AdminDynamicSetup extends Activity {
	
	/**
	 * Shared by every adapter created here; the shown code only appends to it, so a cancelled form
	 * leaves it unchanged.
	 */
	ArrayList<Quadro> globalquadroList = new ArrayList<Quadro>();
	
	public void addQuadroInfo(View v) {
		setContentView(R.layout.quadro_info);
	}
	
	public void onSaveQuadroInfo(View v) {
		
		EditText quadroPhoneNumber = (EditText) 
				findViewById(R.id.quadroPhone);	
		// Both form fields are read before setContentView below, because the layout switch
		// replaces the form views with the list layout.
		String quadroPhoneStr = quadroPhoneNumber.getText().toString();
		
		EditText quadroName = (EditText) 
				findViewById(R.id.quadroName);
		String quadroNameStr = quadroName.getText().toString();
		
		setContentView(R.layout.dynamic_setup);
		
		Quadro newquadro = new Quadro(quadroNameStr, quadroPhoneStr);
		// The entry is added before the adapter is built, so it appears in the first list drawn
		// after saving.
		globalquadroList.add(newquadro);
		
		ListView lv = (ListView) findViewById(R.id.listView_items);
		ListAdapter adaptor = new QuadroAdapter(
				this,R.layout.quadri_list, globalquadroList);
		lv.setAdapter(adaptor);
		
	}
	
	public void onCancelQuadroInfo(View v) {
		
		setContentView(R.layout.dynamic_setup);
		
		// the list view is recreated, so it needs its adapter again
		ListView lv = (ListView) findViewById(R.id.listView_items);
		ListAdapter adaptor = new QuadroAdapter(
				this,R.layout.quadri_list, globalquadroList);
		lv.setAdapter(adaptor);
		
	}
	
	public class QuadroAdapter extends ArrayAdapter<Quadro>{
		private ArrayList<Quadro> items;
		private QuadroViewHolder quadroHolder;

		public QuadroAdapter(Context context, int tvResId, 
				ArrayList<Quadro> items) {
			super(context, tvResId, items);
			this.items = items;
		}
		
		private class QuadroViewHolder {
			TextView nameQuadro;
			TextView quadroCellNumber;
		}
		
		@Override
		public View getView(int pos, View convertView, ViewGroup parent){
			View v = convertView;
			if(v == null){
				LayoutInflater vi = 
					(LayoutInflater)getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent view, so the row comes from quadri_list on its own
				// rather than being attached to the list.
				v = vi.inflate(R.layout.quadri_list, null);
				quadroHolder = new QuadroViewHolder();
				quadroHolder.nameQuadro = (TextView) v.findViewById(R.id.quadro_name);
				quadroHolder.quadroCellNumber = (TextView) v.findViewById(R.id.quadro_number);
				// The holder is stored in the row's tag so that a recycled row (convertView
				// non-null) reuses its two TextView lookups instead of repeating findViewById.
				v.setTag(quadroHolder);
			} else {
				quadroHolder = (QuadroViewHolder) v.getTag();
			}
			Quadro quadro = items.get(pos);
			// A null entry leaves a recycled row showing whatever text it held before.
			if (quadro != null) {
				quadroHolder.nameQuadro.setText(quadro.getName());
				quadroHolder.quadroCellNumber.setText(quadro.getCellNumber());
			}
			
			return v;
		}
	}
	
	class Quadro {
		
		private String quadroName;
		private String quadroCellNumber;
		
		public String getName() {
			return quadroName;
		}

		public void setName(String quadroName) {
			this.quadroName = quadroName;
		}

		public String getCellNumber() {
			return quadroCellNumber;
		}

		public void setCellNumber(String quadroCellNumber) {
			this.quadroCellNumber = quadroCellNumber;
		}
		
		public Quadro(String quadroName, String quadroCellNumber) {
			this.quadroName = quadroName;
			this.quadroCellNumber = quadroCellNumber;
		}
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.dynamic_setup);
		// The two sample arrays are paired by index, so quadroNames[i] goes with quadroNumbers[i]
		// and both must stay the same length.
		String quadroNames[] = {"nome quadro1", "nome quadro2"};
		String quadroNumbers[] = {"+39123456789", "+44123456789"};
		for (int i = 0; i < quadroNames.length; i++) {	
			Quadro newquadro = new Quadro(quadroNames[i], quadroNumbers[i]);
			globalquadroList.add(newquadro);
		}
		
		ListView lv = (ListView) findViewById(R.id.listView_items);
		ListAdapter adaptor = new QuadroAdapter(
				this,R.layout.quadri_list, globalquadroList);
		lv.setAdapter(adaptor);

	}
}
