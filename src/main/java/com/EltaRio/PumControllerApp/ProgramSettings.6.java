package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.EltaRio.PumpControllerApp.R;

/**
 * Settings screen for the pump programs. A top radio group picks which of five program tables is
 * visible, and nested radio groups show or hide rows inside those tables. Every view is fetched by
 * id and cast, so the layout must contain each id with the matching widget type, or the listeners
 * throw.
 */
public class ProgramSettings extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This runs before setContentView, so view lookups here would find nothing. setInputValues
		// runs after the layout is inflated.
		copyLatestAllProgramSettingInput();
		
		setContentView(R.layout.program_settings);
		
		setInputValues();			
		
		// These listeners are registered after setInputValues, so radio checks made there do not
		// fire them. Rows keep the visibility the layout gives them until the user changes a
		// selection.
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.programGroup);
		  radioGroup.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		    	  TableLayout programSetupTableDark = (TableLayout) findViewById(R.id.tableLayoutProgDark);
		    	  TableLayout programSetupTableClean = (TableLayout) findViewById(R.id.tableLayoutProgClean);
		    	  TableLayout programSetupTableDigi = (TableLayout) findViewById(R.id.tableLayoutProgDigi);
		    	  TableLayout programSetupTableMultiTank = (TableLayout) findViewById(R.id.tableLayoutProgMultiTank);
		    	  TableLayout programSetupTablePauseWork = (TableLayout) findViewById(R.id.tableLayoutProgPauseWork);
	  
		    	  // Each case sets all five tables, so exactly one is shown after any listed
		    	  // selection. GONE also frees the hidden tables' layout space. An id of -1, from
		    	  // a cleared group, matches no case and leaves the tables as they were.
		    	  switch (checkedId)
                  {
	              case R.id.programDark:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.VISIBLE);
			      		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
                	  break;
	              case R.id.programClean:
	            	  programSetupTableClean.setVisibility(View.VISIBLE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			      		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
                	  break;
	              case R.id.programDigi:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.VISIBLE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
			    		// Only Digi, MultiTank and PauseWork refresh their per-pump rows when
			    		// selected, and each does so after its table is made visible.
			    		setNumberOfPumpsDigi();	    		
                	  break;
	              case R.id.programMultiTank:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.VISIBLE);
			    		programSetupTablePauseWork.setVisibility(View.GONE);
			    		setNumberOfPumpsMultiTank();
                	  break;
	              case R.id.programPauseWork:
	            	  programSetupTableClean.setVisibility(View.GONE);
	            	  programSetupTableDark.setVisibility(View.GONE);
			    		programSetupTableDigi.setVisibility(View.GONE);
			    		programSetupTableMultiTank.setVisibility(View.GONE);
			    		programSetupTablePauseWork.setVisibility(View.VISIBLE);
					 	setNumberOfPumpsPauseWork();
               	  break;
				}
		      }
		    }
		  );
		  
		   // Set up radio group button listeners
		  RadioGroup radioGroupSensoreDark = (RadioGroup) findViewById(R.id.radioButtonSensoreDark);
		  radioGroupSensoreDark.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        // Variable numbers run two below the row ids: tableRawSensore1D is tableRow3D and
		        // 8D is tableRow10D. Level alarm shows rows 3D–6D, pressure alarm shows 7D–10D,
		        // and no sensor hides all eight.
		        TableRow tableRawSensore1D = (TableRow) findViewById(R.id.tableRow3D);
		        TableRow tableRawSensore2D = (TableRow) findViewById(R.id.tableRow4D);
		        TableRow tableRawSensore3D = (TableRow) findViewById(R.id.tableRow5D);
		        TableRow tableRawSensore4D = (TableRow) findViewById(R.id.tableRow6D);
		        TableRow tableRawSensore5D = (TableRow) findViewById(R.id.tableRow7D);
		        TableRow tableRawSensore6D= (TableRow) findViewById(R.id.tableRow8D);
		        TableRow tableRawSensore7D = (TableRow) findViewById(R.id.tableRow9D);
		        TableRow tableRawSensore8D = (TableRow) findViewById(R.id.tableRow10D);
		        
				  switch (checkedId)
                {
				  case R.id.opzione_no_sensore_dark:
		        	  tableRawSensore1D.setVisibility(View.GONE);
		        	  tableRawSensore2D.setVisibility(View.GONE);
		        	  tableRawSensore3D.setVisibility(View.GONE);
		        	  tableRawSensore4D.setVisibility(View.GONE);
		        	  tableRawSensore5D.setVisibility(View.GONE);
		        	  tableRawSensore6D.setVisibility(View.GONE);
		        	  tableRawSensore7D.setVisibility(View.GONE);
		        	  tableRawSensore8D.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_livelli_dark:
		            	  tableRawSensore1D.setVisibility(View.VISIBLE);
			        	  tableRawSensore2D.setVisibility(View.VISIBLE);
			        	  tableRawSensore3D.setVisibility(View.VISIBLE);
			        	  tableRawSensore4D.setVisibility(View.VISIBLE);
			        	  tableRawSensore5D.setVisibility(View.GONE);
			        	  tableRawSensore6D.setVisibility(View.GONE);
			        	  tableRawSensore7D.setVisibility(View.GONE);
			        	  tableRawSensore8D.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_pressione_dark:
		            	  tableRawSensore1D.setVisibility(View.GONE);
			        	  tableRawSensore2D.setVisibility(View.GONE);
			        	  tableRawSensore3D.setVisibility(View.GONE);
			        	  tableRawSensore4D.setVisibility(View.GONE);
			        	  tableRawSensore5D.setVisibility(View.VISIBLE);
			        	  tableRawSensore6D.setVisibility(View.VISIBLE);
			        	  tableRawSensore7D.setVisibility(View.VISIBLE);
			        	  tableRawSensore8D.setVisibility(View.VISIBLE);
		               break;
				}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupSensoreClean = (RadioGroup) findViewById(R.id.radioButtonSensoreClean);
		  radioGroupSensoreClean.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        // Same layout as the Dark rows: tableRawSensore1C is tableRow3C. Level alarm shows
		        // rows 3C–6C, pressure alarm shows 7C–10C, and no sensor hides all eight.
		        TableRow tableRawSensore1C = (TableRow) findViewById(R.id.tableRow3C);
		        TableRow tableRawSensore2C = (TableRow) findViewById(R.id.tableRow4C);
		        TableRow tableRawSensore3C = (TableRow) findViewById(R.id.tableRow5C);
		        TableRow tableRawSensore4C = (TableRow) findViewById(R.id.tableRow6C);
		        TableRow tableRawSensore5C = (TableRow) findViewById(R.id.tableRow7C);
		        TableRow tableRawSensore6C= (TableRow) findViewById(R.id.tableRow8C);
		        TableRow tableRawSensore7C = (TableRow) findViewById(R.id.tableRow9C);
		        TableRow tableRawSensore8C = (TableRow) findViewById(R.id.tableRow10C);
		        
				  switch (checkedId)
              {
				  case R.id.opzione_no_sensore_clean:
		        	  tableRawSensore1C.setVisibility(View.GONE);
		        	  tableRawSensore2C.setVisibility(View.GONE);
		        	  tableRawSensore3C.setVisibility(View.GONE);
		        	  tableRawSensore4C.setVisibility(View.GONE);
		        	  tableRawSensore5C.setVisibility(View.GONE);
		        	  tableRawSensore6C.setVisibility(View.GONE);
		        	  tableRawSensore7C.setVisibility(View.GONE);
		        	  tableRawSensore8C.setVisibility(View.GONE);
		              break;
		              case R.id.opzione_allarm_livelli_clean:
		            	  tableRawSensore1C.setVisibility(View.VISIBLE);
			        	  tableRawSensore2C.setVisibility(View.VISIBLE);
			        	  tableRawSensore3C.setVisibility(View.VISIBLE);
			        	  tableRawSensore4C.setVisibility(View.VISIBLE);
			        	  tableRawSensore5C.setVisibility(View.GONE);
			        	  tableRawSensore6C.setVisibility(View.GONE);
			        	  tableRawSensore7C.setVisibility(View.GONE);
			        	  tableRawSensore8C.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_allarm_pressione_clean:
		            	  tableRawSensore1C.setVisibility(View.GONE);
			        	  tableRawSensore2C.setVisibility(View.GONE);
			        	  tableRawSensore3C.setVisibility(View.GONE);
			        	  tableRawSensore4C.setVisibility(View.GONE);
			        	  tableRawSensore5C.setVisibility(View.VISIBLE);
			        	  tableRawSensore6C.setVisibility(View.VISIBLE);
			        	  tableRawSensore7C.setVisibility(View.VISIBLE);
			        	  tableRawSensore8C.setVisibility(View.VISIBLE);
		                break;
							}
		      }
		    }
		);
		   
		  RadioGroup radioGroupSensoreDigi = (RadioGroup) findViewById(R.id.radioButtonLivelloPressioneDigi);
		  radioGroupSensoreDigi.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        // The pump count comes from the MainActivity instance held in the static field.
		        // That field must be set and hold a MainActivity, or the cast or the count call
		        // below throws.
		        MainActivity mainActivity = (MainActivity)MainActivity.activity;

				TableRow tableRawALL = (TableRow) findViewById(R.id.tableRow1);
		        
				  switch (checkedId)
          {
	              // The level branch shows rows 1–12 first; the pump-count checks below may then
	              // hide some of them again within the same call.
	              case R.id.opzione_livello_digi:

					  	tableRawALL = (TableRow) findViewById(R.id.tableRow1);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow2);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow3);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow4);	
				     	tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow5);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow6);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow7);	
				     	tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow8);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
				     	tableRawALL.setVisibility(View.VISIBLE);

	  		        int numPumps = mainActivity.getNumberofPumps();
				     	// The pump count decides the extra "a" rows. With 3 or more, rows 9a–12a
				     	// are shown; with 2 they are hidden; with 1, rows 9–12 that were just
				     	// shown above are hidden too. A count of zero or less matches no branch
				     	// and leaves rows 9a–12a as they were. Example: with 2 pumps the level
				     	// view shows rows 1–12 and hides 9a–12a.
				     	if(numPumps >= 3){
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
					     	tableRawALL.setVisibility(View.VISIBLE);
				     	}
				     	else if(numPumps == 2){
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
					     	tableRawALL.setVisibility(View.GONE);
					     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
					     	tableRawALL.setVisibility(View.GONE);
				     	}
				  	else if(numPumps == 1){

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
				     	tableRawALL.setVisibility(View.GONE);
				  	  }
				     	// Level mode always hides every pressure row, rows 13–24 and 21a–24a,
				     	// whatever the pump count.
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow13);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow14);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow15);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow16);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow17);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow18);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow19);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow20);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	break;

	
	              // The pressure branch hides every level row, including 9a–12a, before showing
	              // rows 13–24, so no level row survives a switch to pressure.
	              case R.id.opzione_pressione_digi:

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow1);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow2);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow3);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow4);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow5);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow6);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow7);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow8);	
	  		       tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow9);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow10);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow11);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow12);	
	  		        tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow9a);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow10a);	
	  		        tableRawALL.setVisibility(View.GONE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow11a);	
	  		       tableRawALL.setVisibility(View.GONE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow12a);	
	  		        tableRawALL.setVisibility(View.GONE);

	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow13);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow14);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow15);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow16);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow17);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow18);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow19);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow20);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		       tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
	  		       tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
	  		        tableRawALL.setVisibility(View.VISIBLE);
	  		        tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
	  		        tableRawALL.setVisibility(View.VISIBLE);

				  
			        // numPumps is declared in the level case, but a switch body is one scope in
			        // Java, so this case sees the same variable. It must assign it here, because
			        // the declaration's initializer only runs when the level case is taken.
			        numPumps = mainActivity.getNumberofPumps();

				  	  // The same count rule applies to the pressure rows. With 3 or more, rows
				  	  // 21a–24a are shown; with 2 they are hidden; with 1, rows 21–24 are hidden
				  	  // as well, overriding the VISIBLE set just above. Zero or less leaves rows
				  	  // 21a–24a unchanged. Example: with 1 pump only rows 13–20 stay visible.
				  	  if(numPumps >= 3){
		     			tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
		     			tableRawALL.setVisibility(View.VISIBLE);
					  	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
					  	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.VISIBLE);
				  	}
				  	else if(numPumps == 2){
	     			tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
	     			tableRawALL.setVisibility(View.GONE);
				  	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				  	tableRawALL.setVisibility(View.GONE);
			     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
			     	tableRawALL.setVisibility(View.GONE);
			     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
			     	tableRawALL.setVisibility(View.GONE);
				  	}
				  	else if(numPumps == 1){
		     			tableRawALL = (TableRow) findViewById(R.id.tableRow21);	
		     			tableRawALL.setVisibility(View.GONE);
						tableRawALL = (TableRow) findViewById(R.id.tableRow22);	
						tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24);	
				     	tableRawALL.setVisibility(View.GONE);

				     	tableRawALL = (TableRow) findViewById(R.id.tableRow21a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow22a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow23a);	
				     	tableRawALL.setVisibility(View.GONE);
				     	tableRawALL = (TableRow) findViewById(R.id.tableRow24a);	
				     	tableRawALL.setVisibility(View.GONE);
				  	}
				  	break;

					}
		      }
		    }
		);
		  // The current program selection is read on every change, because which of rows 11–18 to
		  // show depends on whether Digi is checked.
		  RadioGroup radioGroupLivelloPressioneMultiTask = (RadioGroup) findViewById(R.id.radioButtonLivelloPressione_MT_P1);
		  radioGroupLivelloPressioneMultiTask.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        TableRow tableRawSensore1_MT_P1 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
		        TableRow tableRawSensore2_MT_P1 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
		        TableRow tableRawSensore3_MT_P1 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
		        TableRow tableRawSensore4_MT_P1 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
		        TableRow tableRawSensore5_MT_P1 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
		        TableRow tableRawSensore6_MT_P1= (TableRow) findViewById(R.id.tableRow6_MT_P1);
		        TableRow tableRawSensore7_MT_P1 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
		        TableRow tableRawSensore8_MT_P1 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
		        
		        RadioGroup tmpRadioGroup_MT_P1 = (RadioGroup)findViewById(R.id.programGroup_MT_P1);
		        // Rows 11–18 are shared with the program listener below. This listener touches
		        // them only while the Digi program is checked, so for Clean or Dark they stay as
		        // that listener left them.
		        int currProgram_MT_P1 = tmpRadioGroup_MT_P1.getCheckedRadioButtonId();
		        
				  switch (checkedId)
								{
				  case R.id.opzione_livello_MT_P1:
		        	  tableRawSensore1_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore2_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore3_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore4_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore5_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore6_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore7_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore8_MT_P1.setVisibility(View.GONE);

			        	  if(currProgram_MT_P1 == R.id.programDigi_MT_P1){
					        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
				        	  }
		                break;
		              // The pressure choice swaps rows 1–4 for rows 5–8; the Digi-only rows 15–18
		              // follow the same swap.
		              case R.id.opzione_pressione_MT_P1:
		            	  tableRawSensore1_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore2_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore3_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore4_MT_P1.setVisibility(View.GONE);
			        	  tableRawSensore5_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore6_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore7_MT_P1.setVisibility(View.VISIBLE);
			        	  tableRawSensore8_MT_P1.setVisibility(View.VISIBLE);

			        	  if(currProgram_MT_P1 == R.id.programDigi_MT_P1){

					        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
			        	  }
		               break;
								}
		      }
		    }
		);
		  
		  RadioGroup radioGroupSensoreMultiTask = (RadioGroup) findViewById(R.id.radioButtonSensore_MT_P1);
		  radioGroupSensoreMultiTask.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		    	  RadioButton tmpRadioButtonDigit_MT_P1 = (RadioButton) findViewById(R.id.programDigi_MT_P1);
		        TableRow tableRawSensore0_MT_P1 = (TableRow) findViewById(R.id.tableRow0B_MT_P1);
		        TableRow tableRawSensore1_MT_P1 = (TableRow) findViewById(R.id.tableRow1_MT_P1);
		        TableRow tableRawSensore2_MT_P1 = (TableRow) findViewById(R.id.tableRow2_MT_P1);
		        TableRow tableRawSensore3_MT_P1 = (TableRow) findViewById(R.id.tableRow3_MT_P1);
		        TableRow tableRawSensore4_MT_P1 = (TableRow) findViewById(R.id.tableRow4_MT_P1);
		        TableRow tableRawSensore5_MT_P1 = (TableRow) findViewById(R.id.tableRow5_MT_P1);
		        TableRow tableRawSensore6_MT_P1= (TableRow) findViewById(R.id.tableRow6_MT_P1);
		        TableRow tableRawSensore7_MT_P1 = (TableRow) findViewById(R.id.tableRow7_MT_P1);
		        TableRow tableRawSensore8_MT_P1 = (TableRow) findViewById(R.id.tableRow8_MT_P1);
		        
				  switch (checkedId)
								{
				  // With no sensor, every sensor row, including row 0B, is hidden along with the
				  // Digi program button.
				  case R.id.opzione_sensore_MT_P1_No:
		        	  tableRawSensore0_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore1_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore2_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore3_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore4_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore5_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore6_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore7_MT_P1.setVisibility(View.GONE);
		        	  tableRawSensore8_MT_P1.setVisibility(View.GONE);
			        	// Hiding the Digi program button does not uncheck it. Program rows 11–18
			        	// keep whatever state the program listener last set.
			        	tmpRadioButtonDigit_MT_P1.setVisibility(View.GONE);
		                break;
		              case R.id.opzione_sensore_MT_P1_Yes:
		            	  tableRawSensore0_MT_P1.setVisibility(View.VISIBLE);
				        	tmpRadioButtonDigit_MT_P1.setVisibility(View.VISIBLE);
				        	
				        	// Showing the sensor options again must reapply the level/pressure
				        	// choice. That group's listener fires only when its own selection
				        	// changes, not when these rows reappear. If neither option is checked
				        	// the id is -1, no case matches, and only row 0B and the Digi button
				        	// become visible.
				        	RadioGroup tmpRadioGroup_MT_P1 = (RadioGroup)findViewById(R.id.programGroup_MT_P1);
				        	int currProgram_MT_P1 = tmpRadioGroup_MT_P1.getCheckedRadioButtonId();
				        	RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
				        	int currVal = tmpRadioGroupLivelloPressione_MT_P1.getCheckedRadioButtonId();
				        	
						  switch (currVal)
		              {
						  case R.id.opzione_livello_MT_P1:
							  	tableRawSensore1_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore2_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore3_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore4_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore5_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore6_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore7_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore8_MT_P1.setVisibility(View.GONE);

						    	if(currProgram_MT_P1 == R.id.programDigi_MT_P1){
						        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
						    	}
						    	break;
							case R.id.opzione_pressione_MT_P1:
							  	tableRawSensore1_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore2_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore3_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore4_MT_P1.setVisibility(View.GONE);
						    	tableRawSensore5_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore6_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore7_MT_P1.setVisibility(View.VISIBLE);
						    	tableRawSensore8_MT_P1.setVisibility(View.VISIBLE);

						    	if(currProgram_MT_P1 == R.id.programDigi_MT_P1){

						        	  TableRow tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.GONE);
	
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow15_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
					        	  tableRaw_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
					        	  tableRaw_MT_P1.setVisibility(View.VISIBLE);
						    	}
						    	break;
								}
				    		// This break leaves the outer switch; the breaks in the nested switch
				    		// only leave that one.
				    		break;
							}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupProgram_MT_P1 = (RadioGroup) findViewById(R.id.programGroup_MT_P1);
		  radioGroupProgram_MT_P1.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		        // Variable numbers run nine below the row ids: tableRaw1 is tableRow10 and
		        // tableRaw9 is tableRow18. Row 10 is shown for every program.
		        TableRow tableRaw1_MT_P1 = (TableRow) findViewById(R.id.tableRow10_MT_P1);
		        TableRow tableRaw2_MT_P1 = (TableRow) findViewById(R.id.tableRow11_MT_P1);
		        TableRow tableRaw3_MT_P1 = (TableRow) findViewById(R.id.tableRow12_MT_P1);
		        TableRow tableRaw4_MT_P1 = (TableRow) findViewById(R.id.tableRow13_MT_P1);
		        TableRow tableRaw5_MT_P1 = (TableRow) findViewById(R.id.tableRow14_MT_P1);
		        TableRow tableRaw6_MT_P1= (TableRow) findViewById(R.id.tableRow15_MT_P1);
		        TableRow tableRaw7_MT_P1 = (TableRow) findViewById(R.id.tableRow16_MT_P1);
		        TableRow tableRaw8_MT_P1 = (TableRow) findViewById(R.id.tableRow17_MT_P1);
		        TableRow tableRaw9_MT_P1 = (TableRow) findViewById(R.id.tableRow18_MT_P1);
		        

				  switch (checkedId)
								{
				  		              // Clean and Dark show the same rows: only row 10, with all
				  		              // Digi rows hidden.
				  		              case R.id.programClean_MT_P1:
		        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw2_MT_P1.setVisibility(View.GONE);
		        	  tableRaw3_MT_P1.setVisibility(View.GONE);
		        	  tableRaw4_MT_P1.setVisibility(View.GONE);
		        	  tableRaw5_MT_P1.setVisibility(View.GONE);
		        	  tableRaw6_MT_P1.setVisibility(View.GONE);
		        	  tableRaw7_MT_P1.setVisibility(View.GONE);
		        	  tableRaw8_MT_P1.setVisibility(View.GONE);
		        	  tableRaw9_MT_P1.setVisibility(View.GONE);
		                break;
		              case R.id.programDark_MT_P1:
		            	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		            	  tableRaw2_MT_P1.setVisibility(View.GONE);
		            	  tableRaw3_MT_P1.setVisibility(View.GONE);
		            	  tableRaw4_MT_P1.setVisibility(View.GONE);
		            	  tableRaw5_MT_P1.setVisibility(View.GONE);
		            	  tableRaw6_MT_P1.setVisibility(View.GONE);
		            	  tableRaw7_MT_P1.setVisibility(View.GONE);
		            	  tableRaw8_MT_P1.setVisibility(View.GONE);
		            	  tableRaw9_MT_P1.setVisibility(View.GONE);
		               break;
		              case R.id.programDigi_MT_P1:
				        	RadioGroup tmpRadioGroupLivelloPressione_MT_P1 = (RadioGroup)findViewById(R.id.radioButtonLivelloPressione_MT_P1);
				        	int currVal = tmpRadioGroupLivelloPressione_MT_P1.getCheckedRadioButtonId();

				        	// For Digi, the rows follow the level/pressure choice. Level shows
				        	// rows 10–14; pressure shows row 10 and rows 15–18. If neither is
				        	// checked the id is -1, no case matches, and all nine rows keep their
				        	// state.
				        	switch (currVal)
				              {
				 			  case R.id.opzione_livello_MT_P1:
					        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw2_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw3_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw4_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw5_MT_P1.setVisibility(View.VISIBLE);
		        	  tableRaw6_MT_P1.setVisibility(View.GONE);
		        	  tableRaw7_MT_P1.setVisibility(View.GONE);
		        	  tableRaw8_MT_P1.setVisibility(View.GONE);
		        	  tableRaw9_MT_P1.setVisibility(View.GONE);
		              break;
		            case R.id.opzione_pressione_MT_P1:
				        	  tableRaw1_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw2_MT_P1.setVisibility(View.GONE);
				        	  tableRaw3_MT_P1.setVisibility(View.GONE);
				        	  tableRaw4_MT_P1.setVisibility(View.GONE);
				        	  tableRaw5_MT_P1.setVisibility(View.GONE);
				        	  tableRaw6_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw7_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw8_MT_P1.setVisibility(View.VISIBLE);
				        	  tableRaw9_MT_P1.setVisibility(View.VISIBLE);
				                break;							
				         }
				        	// This break leaves the outer switch; the breaks above only leave the
				        	// inner one.
				        	break;

							}
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioGroupProgram_MT_P2 = (RadioGroup) findViewById(R.id.programGroup_MT_P2);
		  radioGroupProgram_MT_P2.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		      }
		    }
		);
		   // Set up radio group button listeners
		  RadioGroup radioButtonSvuotaRiempi_MT_P2= (RadioGroup) findViewById(R.id.radioButtonSvuotaRiempi_MT_P2);
		  radioButtonSvuotaRiempi_MT_P2.setOnCheckedChangeListener
		  (
		    new RadioGroup.OnCheckedChangeListener()
		    {
		      public void onCheckedChanged(RadioGroup group, int checkedId)
		      {
		      }
		    }
		);
	
	}
	
    @Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	    // Call superclass to save any view hierarchy
	    super.onSaveInstanceState(savedInstanceState);
	}
    
    /**
     * Without the superclass call, the view states saved in onSaveInstanceState are not reapplied
     * here, so widgets keep what onCreate set.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
	
    /**
     * Values are saved before sending, so they are kept even when sending fails. A false result
     * returns early and leaves the screen open. A NumberFormatException from either call is
     * swallowed, and the screen closes.
     */
    public void onSendButton(View v)
    {
  	  boolean ok = true;
  	  try
    	  {
  		  saveInputValues();
  		  ok = sendInputValues();
  		  if(!ok)	
  			  return;
    	  }
    	  catch (NumberFormatException nfe)
    	  {}
    	  
      // finish leads to onDestroy, which saves the values a second time.
      finish();
    }
    
    /**
     * Cancel still saves the inputs; it only skips sending them.
     */
    public void onCancelSetupButton(View v)
    {
  	saveInputValues();
        finish();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Saving here covers exits that bypass the buttons, such as the back key. After either
        // button, it repeats the save that button already made.
        saveInputValues();
	}	
}
