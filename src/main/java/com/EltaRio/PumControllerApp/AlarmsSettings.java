/*
 * Lets the user choose which events raise an alarm on six outputs (Sonoro, Visivo, GSM, Relay1,
 * Relay2, Relay3) and sends those choices as one text message. The settings are kept in two
 * places: the int fields of this Activity, and the same-named fields of
 * myQuadroData.currAlarmSettings, reached through the static MainActivity.activity, which serves
 * as the store shared with the rest of the app. onCreate pulls the store into the fields,
 * setNumberOfPumps trims the screen to the pump count, and setInputValues paints the widgets.
 * Saving writes the widgets into the store and pulls them back; sendInputValues then encodes the
 * fields, and onDestroy saves once more.
 */
package com.EltaRio.PumControllerApp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.EltaRio.PumpControllerApp.R;

/**
 * Every setting is a plain int. Event flags hold 1 for a checked box and 0 otherwise; the scelta
 * fields hold the index of a radio button. setInputValues, saveInputValues and setNumberOfPumps
 * look widgets up by id, so they need setContentView(R.layout.alarms_settings) to have run.
 * copyLatestAllAlarmSettingInput and sendInputValues read no widgets.
 */
public class AlarmsSettings extends Activity {

	/**
	 * Selects which of the six panels is shown: 0 Sonoro, 1 Visivo, 2 GSM, 3 Relay1, 4 Relay2, 5
	 * Relay3, matching the switches in setInputValues and saveInputValues. It only drives the
	 * screen. sendInputValues leaves it out of the message, and setNumberOfPumps may lower it when
	 * the unit has fewer pumps.
	 */
	int _sceltaAlarmType;
	/**
	 * 0, 1 or 2, bound to alarmSignalOff_Sonoro, alarmSignalOn_Sonoro and alarmSignalInt_Sonoro.
	 * The fifteen _Sonoro event fields that follow are 0/1 flags. Their declaration order is the
	 * order in which sendInputValues writes them as digits, so keep both orders the same when
	 * adding a flag.
	 */
	int _sceltaAlarmSignal_Sonoro;
	/**
	 * Despite the _alarmRelay prefix, this is an event flag like its _alarmEvent siblings. It is
	 * bound to the eventMinMaxV checkbox of its group, and it is always the first of the fifteen
	 * digits sent for that group; the same holds for every _alarmRelayMinMaxV_ field below.
	 */
	int _alarmRelayMinMaxV_Sonoro;
	int _alarmEventMinMaxF_Sonoro;
	int _alarmEventAnomalia_Sonoro;
	int _alarmEventMinLivello_Sonoro;
	int _alarmEventMaxLivello_Sonoro;
	int _alarmEventPump1_Sonoro;
	int _alarmEventPump2_Sonoro;
	int _alarmEventPump3_Sonoro;
	int _alarmEventIMinCosFi_Sonoro;
	int _alarmEventIMax_Sonoro;
	int _alarmEventRequestService_Sonoro;
	int _alarmEventMaxAvvMinHour_Sonoro;
	int _alarmEventInterventoKlixon_Sonoro;
	int _alarmEventWaterInChamber_Sonoro;
	int _alarmEventMaxFunzCont_Sonoro;
	/**
	 * The Visivo group has the same shape as Sonoro: one signal index (0..2) for the
	 * alarmSignal*_Visivo buttons, then fifteen 0/1 event flags, sent in declaration order.
	 */
	int _sceltaAlarmSignal_Visivo;
	int _alarmRelayMinMaxV_Visivo;
	int _alarmEventMinMaxF_Visivo;
	int _alarmEventAnomalia_Visivo;
	int _alarmEventMinLivello_Visivo;
	int _alarmEventMaxLivello_Visivo;
	int _alarmEventPump1_Visivo;
	int _alarmEventPump2_Visivo;
	int _alarmEventPump3_Visivo;
	int _alarmEventIMinCosFi_Visivo;
	int _alarmEventIMax_Visivo;
	int _alarmEventRequestService_Visivo;
	int _alarmEventMaxAvvMinHour_Visivo;
	int _alarmEventInterventoKlixon_Visivo;
	int _alarmEventWaterInChamber_Visivo;
	int _alarmEventMaxFunzCont_Visivo;
	/**
	 * One flag per alarmCellNumber checkbox in the GSM panel. These are the only fields the
	 * constructor sets to 1. sendInputValues does not send them as three digits; it packs them
	 * into a single bitmask digit at the very end of the message.
	 */
	int _alarmCellNumber1_GSM;
	int _alarmCellNumber2_GSM;
	int _alarmCellNumber3_GSM;
	/**
	 * GSM has no scelta field of its own; its fifteen event flags are followed in the message by
	 * the cell bitmask. GSM is declared before the relays but its block is sent after them.
	 */
	int _alarmRelayMinMaxV_GSM;
	int _alarmEventMinMaxF_GSM;
	int _alarmEventAnomalia_GSM;
	int _alarmEventMinLivello_GSM;
	int _alarmEventMaxLivello_GSM;
	int _alarmEventPump1_GSM;
	int _alarmEventPump2_GSM;
	int _alarmEventPump3_GSM;
	int _alarmEventIMinCosFi_GSM;
	int _alarmEventIMax_GSM;
	int _alarmEventRequestService_GSM;
	int _alarmEventMaxAvvMinHour_GSM;
	int _alarmEventInterventoKlixon_GSM;
	int _alarmEventWaterInChamber_GSM;
	int _alarmEventMaxFunzCont_GSM;
	/**
	 * Relay type index 0..4, bound in order to alarmRelay_Off, alarmRelay_NA, alarmRelay_NA_Flash,
	 * alarmRelay_NC and alarmRelay_NC_Flash of Relay1. It is sent after the relay's fifteen event
	 * digits. Relay2 and Relay3 below use the same index scheme with their own ids.
	 */
	int _sceltaAlarmRelay1;
	int _alarmRelayMinMaxV_Relay1;
	int _alarmEventMinMaxF_Relay1;
	int _alarmEventAnomalia_Relay1;
	int _alarmEventMinLivello_Relay1;
	int _alarmEventMaxLivello_Relay1;
	int _alarmEventPump1_Relay1;
	int _alarmEventPump2_Relay1;
	int _alarmEventPump3_Relay1;
	int _alarmEventIMinCosFi_Relay1;
	int _alarmEventIMax_Relay1;
	int _alarmEventRequestService_Relay1;
	int _alarmEventMaxAvvMinHour_Relay1;
	int _alarmEventInterventoKlixon_Relay1;
	int _alarmEventWaterInChamber_Relay1;
	int _alarmEventMaxFunzCont_Relay1;
	/**
	 * Relay2's fields mirror Relay1's. When setNumberOfPumps reports fewer than two pumps, the
	 * Relay2 controls are hidden, but these fields are still loaded, saved and sent.
	 */
	int _sceltaAlarmRelay2;
	int _alarmRelayMinMaxV_Relay2;
	int _alarmEventMinMaxF_Relay2;
	int _alarmEventAnomalia_Relay2;
	int _alarmEventMinLivello_Relay2;
	int _alarmEventMaxLivello_Relay2;
	int _alarmEventPump1_Relay2;
	int _alarmEventPump2_Relay2;
	int _alarmEventPump3_Relay2;
	int _alarmEventIMinCosFi_Relay2;
	int _alarmEventIMax_Relay2;
	int _alarmEventRequestService_Relay2;
	int _alarmEventMaxAvvMinHour_Relay2;
	int _alarmEventInterventoKlixon_Relay2;
	int _alarmEventWaterInChamber_Relay2;
	int _alarmEventMaxFunzCont_Relay2;
	/**
	 * Relay3's fields mirror Relay1's. Its controls show only when setNumberOfPumps reports three
	 * pumps, yet its values travel through the store and the message in every case.
	 */
	int _sceltaAlarmRelay3;
	int _alarmRelayMinMaxV_Relay3;
	int _alarmEventMinMaxF_Relay3;
	int _alarmEventAnomalia_Relay3;
	int _alarmEventMinLivello_Relay3;
	int _alarmEventMaxLivello_Relay3;
	int _alarmEventPump1_Relay3;
	int _alarmEventPump2_Relay3;
	int _alarmEventPump3_Relay3;
	int _alarmEventIMinCosFi_Relay3;
	int _alarmEventIMax_Relay3;
	int _alarmEventRequestService_Relay3;
	int _alarmEventMaxAvvMinHour_Relay3;
	int _alarmEventInterventoKlixon_Relay3;
	int _alarmEventWaterInChamber_Relay3;
	int _alarmEventMaxFunzCont_Relay3;
	
	/**
	 * Android creates activities through this no-argument constructor before any view exists, so
	 * it may only set field defaults. onCreate replaces every one of these values from the shared
	 * store right away. The zeros match Java's own int defaults; only the three cell-number flags
	 * set to 1 actually change anything.
	 */
	public AlarmsSettings() {
		_sceltaAlarmType=0;
		_sceltaAlarmSignal_Sonoro=0;
		_alarmRelayMinMaxV_Sonoro=0;
		_alarmEventMinMaxF_Sonoro=0;
		_alarmEventAnomalia_Sonoro=0;
		_alarmEventMinLivello_Sonoro=0;
		_alarmEventMaxLivello_Sonoro=0;
		_alarmEventPump1_Sonoro=0;
		_alarmEventPump2_Sonoro=0;
		_alarmEventPump3_Sonoro=0;
		_alarmEventIMinCosFi_Sonoro=0;
		_alarmEventIMax_Sonoro=0;
		_alarmEventRequestService_Sonoro=0;
		_alarmEventMaxAvvMinHour_Sonoro=0;
		_alarmEventInterventoKlixon_Sonoro=0;
		_alarmEventWaterInChamber_Sonoro=0;
		_alarmEventMaxFunzCont_Sonoro=0;
		_sceltaAlarmSignal_Visivo=0;
		_alarmRelayMinMaxV_Visivo=0;
		_alarmEventMinMaxF_Visivo=0;
		_alarmEventAnomalia_Visivo=0;
		_alarmEventMinLivello_Visivo=0;
		_alarmEventMaxLivello_Visivo=0;
		_alarmEventPump1_Visivo=0;
		_alarmEventPump2_Visivo=0;
		_alarmEventPump3_Visivo=0;
		_alarmEventIMinCosFi_Visivo=0;
		_alarmEventIMax_Visivo=0;
		_alarmEventRequestService_Visivo=0;
		_alarmEventMaxAvvMinHour_Visivo=0;
		_alarmEventInterventoKlixon_Visivo=0;
		_alarmEventWaterInChamber_Visivo=0;
		_alarmEventMaxFunzCont_Visivo=0;
		// All three numbers start enabled. If these defaults were ever sent unchanged, the packed
		// digit would be 1 + 1*2 + 1*4 = 7.
		_alarmCellNumber1_GSM=1;
		_alarmCellNumber2_GSM=1;
		_alarmCellNumber3_GSM=1;
		_alarmRelayMinMaxV_GSM=0;
		_alarmEventMinMaxF_GSM=0;
		_alarmEventAnomalia_GSM=0;
		_alarmEventMinLivello_GSM=0;
		_alarmEventMaxLivello_GSM=0;
		_alarmEventPump1_GSM=0;
		_alarmEventPump2_GSM=0;
		_alarmEventPump3_GSM=0;
		_alarmEventIMinCosFi_GSM=0;
		_alarmEventIMax_GSM=0;
		_alarmEventRequestService_GSM=0;
		_alarmEventMaxAvvMinHour_GSM=0;
		_alarmEventInterventoKlixon_GSM=0;
		_alarmEventWaterInChamber_GSM=0;
		_alarmEventMaxFunzCont_GSM=0;
		_sceltaAlarmRelay1=0;
		_alarmRelayMinMaxV_Relay1=0;
		_alarmEventMinMaxF_Relay1=0;
		_alarmEventAnomalia_Relay1=0;
		_alarmEventMinLivello_Relay1=0;
		_alarmEventMaxLivello_Relay1=0;
		_alarmEventPump1_Relay1=0;
		_alarmEventPump2_Relay1=0;
		_alarmEventPump3_Relay1=0;
		_alarmEventIMinCosFi_Relay1=0;
		_alarmEventIMax_Relay1=0;
		_alarmEventRequestService_Relay1=0;
		_alarmEventMaxAvvMinHour_Relay1=0;
		_alarmEventInterventoKlixon_Relay1=0;
		_alarmEventWaterInChamber_Relay1=0;
		_alarmEventMaxFunzCont_Relay1=0;
		_sceltaAlarmRelay2=0;
		_alarmRelayMinMaxV_Relay2=0;
		_alarmEventMinMaxF_Relay2=0;
		_alarmEventAnomalia_Relay2=0;
		_alarmEventMinLivello_Relay2=0;
		_alarmEventMaxLivello_Relay2=0;
		_alarmEventPump1_Relay2=0;
		_alarmEventPump2_Relay2=0;
		_alarmEventPump3_Relay2=0;
		_alarmEventIMinCosFi_Relay2=0;
		_alarmEventIMax_Relay2=0;
		_alarmEventRequestService_Relay2=0;
		_alarmEventMaxAvvMinHour_Relay2=0;
		_alarmEventInterventoKlixon_Relay2=0;
		_alarmEventWaterInChamber_Relay2=0;
		_alarmEventMaxFunzCont_Relay2=0;
		_sceltaAlarmRelay3=0;
		_alarmRelayMinMaxV_Relay3=0;
		_alarmEventMinMaxF_Relay3=0;
		_alarmEventAnomalia_Relay3=0;
		_alarmEventMinLivello_Relay3=0;
		_alarmEventMaxLivello_Relay3=0;
		_alarmEventPump1_Relay3=0;
		_alarmEventPump2_Relay3=0;
		_alarmEventPump3_Relay3=0;
		_alarmEventIMinCosFi_Relay3=0;
		_alarmEventIMax_Relay3=0;
		_alarmEventRequestService_Relay3=0;
		_alarmEventMaxAvvMinHour_Relay3=0;
		_alarmEventInterventoKlixon_Relay3=0;
		_alarmEventWaterInChamber_Relay3=0;
		_alarmEventMaxFunzCont_Relay3=0;
		
	}
	
	/**
	 * Copies every setting from the shared store into this Activity's fields. It reads no widgets,
	 * so onCreate can call it before setContentView. Apart from the clamp in setNumberOfPumps,
	 * this is the only place the fields change after construction. A new setting must be copied
	 * here as well, or it keeps its constructor default and sendInputValues sends that default.
	 */
	void copyLatestAllAlarmSettingInput() {
		// MainActivity.activity is a static reference and is used here without a null check. This
		// method therefore requires it to be set, unlike saveInputValues, which tests for null
		// first.
		MainActivity mainActivity = (MainActivity)MainActivity.activity;
	
		// Each line copies exactly one field by name, and the store is only read. The values are
		// taken as raw ints with no range check, so an out-of-range index in the store reaches
		// setInputValues unchanged.
		_sceltaAlarmType=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType;
		_sceltaAlarmSignal_Sonoro=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Sonoro;
		_alarmRelayMinMaxV_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Sonoro;
		_alarmEventMinMaxF_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Sonoro;
		_alarmEventAnomalia_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Sonoro;
		_alarmEventMinLivello_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Sonoro;
		_alarmEventMaxLivello_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Sonoro;
		_alarmEventPump1_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Sonoro;
		_alarmEventPump2_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Sonoro;
		_alarmEventPump3_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Sonoro;
		_alarmEventIMinCosFi_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Sonoro;
		_alarmEventIMax_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Sonoro;
		_alarmEventRequestService_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Sonoro;
		_alarmEventMaxAvvMinHour_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Sonoro;
		_alarmEventInterventoKlixon_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Sonoro;
		_alarmEventWaterInChamber_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Sonoro;
		_alarmEventMaxFunzCont_Sonoro=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Sonoro;
		_sceltaAlarmSignal_Visivo=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Visivo;
		_alarmRelayMinMaxV_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Visivo;
		_alarmEventMinMaxF_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Visivo;
		_alarmEventAnomalia_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Visivo;
		_alarmEventMinLivello_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Visivo;
		_alarmEventMaxLivello_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Visivo;
		_alarmEventPump1_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Visivo;
		_alarmEventPump2_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Visivo;
		_alarmEventPump3_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Visivo;
		_alarmEventIMinCosFi_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Visivo;
		_alarmEventIMax_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Visivo;
		_alarmEventRequestService_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Visivo;
		_alarmEventMaxAvvMinHour_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Visivo;
		_alarmEventInterventoKlixon_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Visivo;
		_alarmEventWaterInChamber_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Visivo;
		_alarmEventMaxFunzCont_Visivo=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Visivo;
		// The cell flags are copied one by one as stored. Packing into a bitmask happens only at
		// send time, so the store keeps three separate flags.
		_alarmCellNumber1_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber1_GSM;
		_alarmCellNumber2_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber2_GSM;
		_alarmCellNumber3_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber3_GSM;
		_alarmRelayMinMaxV_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_GSM;
		_alarmEventMinMaxF_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_GSM;
		_alarmEventAnomalia_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_GSM;
		_alarmEventMinLivello_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_GSM;
		_alarmEventMaxLivello_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_GSM;
		_alarmEventPump1_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_GSM;
		_alarmEventPump2_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_GSM;
		_alarmEventPump3_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_GSM;
		_alarmEventIMinCosFi_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_GSM;
		_alarmEventIMax_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_GSM;
		_alarmEventRequestService_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_GSM;
		_alarmEventMaxAvvMinHour_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_GSM;
		_alarmEventInterventoKlixon_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_GSM;
		_alarmEventWaterInChamber_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_GSM;
		_alarmEventMaxFunzCont_GSM=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_GSM;
		// The relay type indices are copied like the event flags. Their meaning (0..4) is fixed
		// only by the switches in setInputValues and saveInputValues.
		_sceltaAlarmRelay1=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1;
		_alarmRelayMinMaxV_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay1;
		_alarmEventMinMaxF_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay1;
		_alarmEventAnomalia_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay1;
		_alarmEventMinLivello_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay1;
		_alarmEventMaxLivello_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay1;
		_alarmEventPump1_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay1;
		_alarmEventPump2_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay1;
		_alarmEventPump3_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay1;
		_alarmEventIMinCosFi_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay1;
		_alarmEventIMax_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay1;
		_alarmEventRequestService_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay1;
		_alarmEventMaxAvvMinHour_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay1;
		_alarmEventInterventoKlixon_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay1;
		_alarmEventWaterInChamber_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay1;
		_alarmEventMaxFunzCont_Relay1=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay1;
		_sceltaAlarmRelay2=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2;
		_alarmRelayMinMaxV_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay2;
		_alarmEventMinMaxF_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay2;
		_alarmEventAnomalia_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay2;
		_alarmEventMinLivello_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay2;
		_alarmEventMaxLivello_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay2;
		_alarmEventPump1_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay2;
		_alarmEventPump2_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay2;
		_alarmEventPump3_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay2;
		_alarmEventIMinCosFi_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay2;
		_alarmEventIMax_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay2;
		_alarmEventRequestService_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay2;
		_alarmEventMaxAvvMinHour_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay2;
		_alarmEventInterventoKlixon_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay2;
		_alarmEventWaterInChamber_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay2;
		_alarmEventMaxFunzCont_Relay2=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay2;
		_sceltaAlarmRelay3=mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3;
		_alarmRelayMinMaxV_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay3;
		_alarmEventMinMaxF_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay3;
		_alarmEventAnomalia_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay3;
		_alarmEventMinLivello_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay3;
		_alarmEventMaxLivello_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay3;
		_alarmEventPump1_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay3;
		_alarmEventPump2_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay3;
		_alarmEventPump3_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay3;
		_alarmEventIMinCosFi_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay3;
		_alarmEventIMax_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay3;
		_alarmEventRequestService_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay3;
		_alarmEventMaxAvvMinHour_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay3;
		_alarmEventInterventoKlixon_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay3;
		_alarmEventWaterInChamber_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay3;
		_alarmEventMaxFunzCont_Relay3=mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay3;

				
	}
	
	/**
	 * Pushes the fields onto the widgets: radio groups through a switch on each stored index, and
	 * checkboxes through value == 1. It writes neither fields nor store, so calling it again
	 * repaints the same state. It needs the layout set. It should run after setNumberOfPumps, so
	 * that _sceltaAlarmType has already been lowered to a type whose radio button is visible.
	 */
	void setInputValues() {
		
		
	    // The six panels share one area of the screen. For each valid type exactly one is made
	    // VISIBLE and the rest GONE, so hidden panels take no space.
	    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.alarmTypeGroup);
	    LinearLayout alarmSetupSonoro=(LinearLayout) findViewById(R.id.linearLayoutSonoro);
	    LinearLayout alarmSetupVisivo=(LinearLayout) findViewById(R.id.linearLayoutVisivo);
	    LinearLayout alarmSetupGSM=(LinearLayout) findViewById(R.id.linearLayoutGSM);
	    LinearLayout alarmSetupRelay1=(LinearLayout) findViewById(R.id.linearLayoutRelay1);
	    LinearLayout alarmSetupRelay2=(LinearLayout) findViewById(R.id.linearLayoutRelay2);
	    LinearLayout alarmSetupRelay3=(LinearLayout) findViewById(R.id.linearLayoutRelay3);
	    // There is no default case. An index outside 0..5 leaves both the radio group and every
	    // panel's visibility as the layout or setNumberOfPumps left them. Example: stored type 5
	    // on a one-pump unit is lowered to 3 first, so case 3 checks alarmRelay1 and shows only
	    // the Relay1 panel.
	    switch (_sceltaAlarmType) {
	    case 0:
	    	radioGroup.check(R.id.alarmSonoro);
	    	alarmSetupSonoro.setVisibility(View.VISIBLE);
	    	alarmSetupVisivo.setVisibility(View.GONE);
	    	alarmSetupGSM.setVisibility(View.GONE);
	    	alarmSetupRelay1.setVisibility(View.GONE);
	    	alarmSetupRelay2.setVisibility(View.GONE);
	    	alarmSetupRelay3.setVisibility(View.GONE);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmVisivo);
	    	alarmSetupSonoro.setVisibility(View.GONE);
	    	alarmSetupVisivo.setVisibility(View.VISIBLE);
	    	alarmSetupGSM.setVisibility(View.GONE);
	    	alarmSetupRelay1.setVisibility(View.GONE);
	    	alarmSetupRelay2.setVisibility(View.GONE);
	    	alarmSetupRelay3.setVisibility(View.GONE);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmGSM);
	    	alarmSetupSonoro.setVisibility(View.GONE);
	    	alarmSetupVisivo.setVisibility(View.GONE);
	    	alarmSetupGSM.setVisibility(View.VISIBLE);
	    	alarmSetupRelay1.setVisibility(View.GONE);
	    	alarmSetupRelay2.setVisibility(View.GONE);
	    	alarmSetupRelay3.setVisibility(View.GONE);
	    	break;
	    case 3:
	    	radioGroup.check(R.id.alarmRelay1);
	    	alarmSetupSonoro.setVisibility(View.GONE);
	    	alarmSetupVisivo.setVisibility(View.GONE);
	    	alarmSetupGSM.setVisibility(View.GONE);
	    	alarmSetupRelay1.setVisibility(View.VISIBLE);
	    	alarmSetupRelay2.setVisibility(View.GONE);
	    	alarmSetupRelay3.setVisibility(View.GONE);
	    	break;
	    case 4:
	    	radioGroup.check(R.id.alarmRelay2);
	    	alarmSetupSonoro.setVisibility(View.GONE);
	    	alarmSetupVisivo.setVisibility(View.GONE);
	    	alarmSetupGSM.setVisibility(View.GONE);
	    	alarmSetupRelay1.setVisibility(View.GONE);
	    	alarmSetupRelay2.setVisibility(View.VISIBLE);
	    	alarmSetupRelay3.setVisibility(View.GONE);
	    	break;
	    case 5:
	    	radioGroup.check(R.id.alarmRelay3);
	    	alarmSetupSonoro.setVisibility(View.GONE);
	    	alarmSetupVisivo.setVisibility(View.GONE);
	    	alarmSetupGSM.setVisibility(View.GONE);
	    	alarmSetupRelay1.setVisibility(View.GONE);
	    	alarmSetupRelay2.setVisibility(View.GONE);
	    	alarmSetupRelay3.setVisibility(View.VISIBLE);
	    	break;
	    }
	    // Signal index 0, 1 or 2 checks Off, On or Int. Any other value leaves the group as the
	    // layout set it, and saveInputValues will then read whatever is checked.
	    radioGroup = (RadioGroup) findViewById(R.id.alarmSignalGroup_Sonoro);
	    switch (_sceltaAlarmSignal_Sonoro) {
	    case 0:
	    	radioGroup.check(R.id.alarmSignalOff_Sonoro);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmSignalOn_Sonoro);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmSignalInt_Sonoro);
	    	break;
	    }
	    radioGroup = (RadioGroup) findViewById(R.id.alarmSignalGroup_Sonoro);
	    switch (_sceltaAlarmSignal_Sonoro) {
	    case 0:
	    	radioGroup.check(R.id.alarmSignalOff_Sonoro);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmSignalOn_Sonoro);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmSignalInt_Sonoro);
	    	break;
	    }
	    // A box is checked only when its flag equals exactly 1, so 0 and any other value both show
	    // unchecked. saveInputValues writes an unchecked box back as 0. Example: a stored 2
	    // displays unchecked and becomes 0 after the next save.
	    CheckBox eventMinMaxV_Sonoro = (CheckBox) findViewById(R.id.eventMinMaxV_Sonoro);
	    eventMinMaxV_Sonoro.setChecked(_alarmRelayMinMaxV_Sonoro==1);
	    CheckBox eventMinMaxF_Sonoro = (CheckBox) findViewById(R.id.eventMinMaxF_Sonoro);
	    eventMinMaxF_Sonoro.setChecked(_alarmEventMinMaxF_Sonoro==1);
	    CheckBox eventAnomaliaSensore_Sonoro = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Sonoro);
	    eventAnomaliaSensore_Sonoro.setChecked(_alarmEventAnomalia_Sonoro==1);
	    CheckBox eventMinLivello_Sonoro = (CheckBox) findViewById(R.id.eventMinLivello_Sonoro);
	    eventMinLivello_Sonoro.setChecked(_alarmEventMinLivello_Sonoro==1);
	    CheckBox eventMaxLivello_Sonoro = (CheckBox) findViewById(R.id.eventMaxLivello_Sonoro);
	    eventMaxLivello_Sonoro.setChecked(_alarmEventMaxLivello_Sonoro==1);
	    // The Pump2 and Pump3 boxes are set here even when setNumberOfPumps has hidden them. Their
	    // stored state is kept and written back on save instead of being reset.
	    CheckBox eventAllarmePump1_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump1_Sonoro);
	    eventAllarmePump1_Sonoro.setChecked(_alarmEventPump1_Sonoro==1);
	    CheckBox eventAllarmePump2_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump2_Sonoro);
	    eventAllarmePump2_Sonoro.setChecked(_alarmEventPump2_Sonoro==1);
	    CheckBox eventAllarmePump3_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump3_Sonoro);
	    eventAllarmePump3_Sonoro.setChecked(_alarmEventPump3_Sonoro==1);
	    CheckBox eventIminCosFi_Sonoro = (CheckBox) findViewById(R.id.eventIminCosFi_Sonoro);
	    eventIminCosFi_Sonoro.setChecked(_alarmEventIMinCosFi_Sonoro==1);
	    CheckBox eventImax_Sonoro = (CheckBox) findViewById(R.id.eventImax_Sonoro);
	    eventImax_Sonoro.setChecked(_alarmEventIMax_Sonoro==1);
	    CheckBox eventRequestService_Sonoro = (CheckBox) findViewById(R.id.eventRequestService_Sonoro);
	    eventRequestService_Sonoro.setChecked(_alarmEventRequestService_Sonoro==1);
	    CheckBox eventMaxAvv_Sonoro = (CheckBox) findViewById(R.id.eventMaxAvv_Sonoro);
	    eventMaxAvv_Sonoro.setChecked(_alarmEventMaxAvvMinHour_Sonoro==1);
	    CheckBox eventInterventoKlixon_Sonoro = (CheckBox) findViewById(R.id.eventInterventoKlixon_Sonoro);
	    eventInterventoKlixon_Sonoro.setChecked(_alarmEventInterventoKlixon_Sonoro==1);
	    CheckBox eventWaterChamber_Sonoro = (CheckBox) findViewById(R.id.eventWaterChamber_Sonoro);
	    eventWaterChamber_Sonoro.setChecked(_alarmEventWaterInChamber_Sonoro==1);
	    CheckBox eventMaxFunzCont_Sonoro = (CheckBox) findViewById(R.id.eventMaxFunzCont_Sonoro);
	    eventMaxFunzCont_Sonoro.setChecked(_alarmEventMaxFunzCont_Sonoro==1);

	    
	    // The Visivo radio group uses the same 0, 1, 2 mapping to Off, On and Int as Sonoro, with
	    // its own ids.
	    radioGroup = (RadioGroup) findViewById(R.id.alarmSignalGroup_Visivo);
	    switch (_sceltaAlarmSignal_Visivo) {
	    case 0:
	    	radioGroup.check(R.id.alarmSignalOff_Visivo);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmSignalOn_Visivo);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmSignalInt_Visivo);
	    	break;
	    }
	    // The Visivo checkboxes follow the same == 1 rule, field for field in the same order as
	    // the Sonoro block.
	    CheckBox eventMinMaxV_Visivo = (CheckBox) findViewById(R.id.eventMinMaxV_Visivo);
	    eventMinMaxV_Visivo.setChecked(_alarmRelayMinMaxV_Visivo==1);
	    CheckBox eventMinMaxF_Visivo = (CheckBox) findViewById(R.id.eventMinMaxF_Visivo);
	    eventMinMaxF_Visivo.setChecked(_alarmEventMinMaxF_Visivo==1);
	    CheckBox eventAnomaliaSensore_Visivo = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Visivo);
	    eventAnomaliaSensore_Visivo.setChecked(_alarmEventAnomalia_Visivo==1);
	    CheckBox eventMinLivello_Visivo = (CheckBox) findViewById(R.id.eventMinLivello_Visivo);
	    eventMinLivello_Visivo.setChecked(_alarmEventMinLivello_Visivo==1);
	    CheckBox eventMaxLivello_Visivo = (CheckBox) findViewById(R.id.eventMaxLivello_Visivo);
	    eventMaxLivello_Visivo.setChecked(_alarmEventMaxLivello_Visivo==1);
	    CheckBox eventAllarmePump1_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump1_Visivo);
	    eventAllarmePump1_Visivo.setChecked(_alarmEventPump1_Visivo==1);
	    CheckBox eventAllarmePump2_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump2_Visivo);
	    eventAllarmePump2_Visivo.setChecked(_alarmEventPump2_Visivo==1);
	    CheckBox eventAllarmePump3_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump3_Visivo);
	    eventAllarmePump3_Visivo.setChecked(_alarmEventPump3_Visivo==1);
	    CheckBox eventIminCosFi_Visivo = (CheckBox) findViewById(R.id.eventIminCosFi_Visivo);
	    eventIminCosFi_Visivo.setChecked(_alarmEventIMinCosFi_Visivo==1);
	    CheckBox eventImax_Visivo = (CheckBox) findViewById(R.id.eventImax_Visivo);
	    eventImax_Visivo.setChecked(_alarmEventIMax_Visivo==1);
	    CheckBox eventRequestService_Visivo = (CheckBox) findViewById(R.id.eventRequestService_Visivo);
	    eventRequestService_Visivo.setChecked(_alarmEventRequestService_Visivo==1);
	    CheckBox eventMaxAvv_Visivo = (CheckBox) findViewById(R.id.eventMaxAvv_Visivo);
	    eventMaxAvv_Visivo.setChecked(_alarmEventMaxAvvMinHour_Visivo==1);
	    CheckBox eventInterventoKlixon_Visivo = (CheckBox) findViewById(R.id.eventInterventoKlixon_Visivo);
	    eventInterventoKlixon_Visivo.setChecked(_alarmEventInterventoKlixon_Visivo==1);
	    CheckBox eventWaterChamber_Visivo = (CheckBox) findViewById(R.id.eventWaterChamber_Visivo);
	    eventWaterChamber_Visivo.setChecked(_alarmEventWaterInChamber_Visivo==1);
	    CheckBox eventMaxFunzCont_Visivo = (CheckBox) findViewById(R.id.eventMaxFunzCont_Visivo);
	    eventMaxFunzCont_Visivo.setChecked(_alarmEventMaxFunzCont_Visivo==1);
	    
	    // The three cell-number boxes mirror their flags one to one. Because the constructor
	    // defaults are 1, all three appear checked until the store says otherwise.
	    CheckBox alarmCellNumber1_GSM = (CheckBox) findViewById(R.id.alarmCellNumber1_GSM);
	    alarmCellNumber1_GSM.setChecked(_alarmCellNumber1_GSM==1);
	    CheckBox alarmCellNumber2_GSM = (CheckBox) findViewById(R.id.alarmCellNumber2_GSM);
	    alarmCellNumber2_GSM.setChecked(_alarmCellNumber2_GSM==1);
	    CheckBox alarmCellNumber3_GSM = (CheckBox) findViewById(R.id.alarmCellNumber3_GSM);
	    alarmCellNumber3_GSM.setChecked(_alarmCellNumber3_GSM==1);
	    
	    // The GSM panel has no signal radio group; only its event boxes follow, loaded with the
	    // same == 1 test.
	    CheckBox eventMinMaxV_GSM = (CheckBox) findViewById(R.id.eventMinMaxV_GSM);
	    eventMinMaxV_GSM.setChecked(_alarmRelayMinMaxV_GSM==1);
	    CheckBox eventMinMaxF_GSM = (CheckBox) findViewById(R.id.eventMinMaxF_GSM);
	    eventMinMaxF_GSM.setChecked(_alarmEventMinMaxF_GSM==1);
	    CheckBox eventAnomaliaSensore_GSM = (CheckBox) findViewById(R.id.eventAnomaliaSensore_GSM);
	    eventAnomaliaSensore_GSM.setChecked(_alarmEventAnomalia_GSM==1);
	    CheckBox eventMinLivello_GSM = (CheckBox) findViewById(R.id.eventMinLivello_GSM);
	    eventMinLivello_GSM.setChecked(_alarmEventMinLivello_GSM==1);
	    CheckBox eventMaxLivello_GSM = (CheckBox) findViewById(R.id.eventMaxLivello_GSM);
	    eventMaxLivello_GSM.setChecked(_alarmEventMaxLivello_GSM==1);
	    CheckBox eventAllarmePump1_GSM = (CheckBox) findViewById(R.id.eventAllarmePump1_GSM);
	    eventAllarmePump1_GSM.setChecked(_alarmEventPump1_GSM==1);
	    CheckBox eventAllarmePump2_GSM = (CheckBox) findViewById(R.id.eventAllarmePump2_GSM);
	    eventAllarmePump2_GSM.setChecked(_alarmEventPump2_GSM==1);
	    CheckBox eventAllarmePump3_GSM = (CheckBox) findViewById(R.id.eventAllarmePump3_GSM);
	    eventAllarmePump3_GSM.setChecked(_alarmEventPump3_GSM==1);
	    CheckBox eventIminCosFi_GSM = (CheckBox) findViewById(R.id.eventIminCosFi_GSM);
	    eventIminCosFi_GSM.setChecked(_alarmEventIMinCosFi_GSM==1);
	    CheckBox eventImax_GSM = (CheckBox) findViewById(R.id.eventImax_GSM);
	    eventImax_GSM.setChecked(_alarmEventIMax_GSM==1);
	    CheckBox eventRequestService_GSM = (CheckBox) findViewById(R.id.eventRequestService_GSM);
	    eventRequestService_GSM.setChecked(_alarmEventRequestService_GSM==1);
	    CheckBox eventMaxAvv_GSM = (CheckBox) findViewById(R.id.eventMaxAvv_GSM);
	    eventMaxAvv_GSM.setChecked(_alarmEventMaxAvvMinHour_GSM==1);
	    CheckBox eventInterventoKlixon_GSM = (CheckBox) findViewById(R.id.eventInterventoKlixon_GSM);
	    eventInterventoKlixon_GSM.setChecked(_alarmEventInterventoKlixon_GSM==1);
	    CheckBox eventWaterChamber_GSM = (CheckBox) findViewById(R.id.eventWaterChamber_GSM);
	    eventWaterChamber_GSM.setChecked(_alarmEventWaterInChamber_GSM==1);
	    CheckBox eventMaxFunzCont_GSM = (CheckBox) findViewById(R.id.eventMaxFunzCont_GSM);
	    eventMaxFunzCont_GSM.setChecked(_alarmEventMaxFunzCont_GSM==1);
	    
	    // The relay type mapping is 0 Off, 1 NA, 2 NA_Flash, 3 NC, 4 NC_Flash. saveInputValues
	    // holds the reverse of this mapping, so the two must change together or a saved value
	    // would reload onto a different button.
	    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay1Type);
	    switch (_sceltaAlarmRelay1) {
	    case 0:
	    	radioGroup.check(R.id.alarmRelay_Off_Relay1);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmRelay_NA_Relay1);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmRelay_NA_Flash_Relay1);
	    	break;
	    case 3:
	    	radioGroup.check(R.id.alarmRelay_NC_Relay1);
	    	break;
	    case 4:
	    	radioGroup.check(R.id.alarmRelay_NC_Flash_Relay1);
	    	break;
	    }
	    
	    // Relay1's event boxes use the same ids as the other groups with the _Relay1 suffix, so a
	    // new event needs one box per group in the layout.
	    CheckBox eventMinMaxV_Relay1 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay1);
	    eventMinMaxV_Relay1.setChecked(_alarmRelayMinMaxV_Relay1==1);
	    CheckBox eventMinMaxF_Relay1 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay1);
	    eventMinMaxF_Relay1.setChecked(_alarmEventMinMaxF_Relay1==1);
	    CheckBox eventAnomaliaSensore_Relay1 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay1);
	    eventAnomaliaSensore_Relay1.setChecked(_alarmEventAnomalia_Relay1==1);
	    CheckBox eventMinLivello_Relay1 = (CheckBox) findViewById(R.id.eventMinLivello_Relay1);
	    eventMinLivello_Relay1.setChecked(_alarmEventMinLivello_Relay1==1);
	    CheckBox eventMaxLivello_Relay1 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay1);
	    eventMaxLivello_Relay1.setChecked(_alarmEventMaxLivello_Relay1==1);
	    CheckBox eventAllarmePump1_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay1);
	    eventAllarmePump1_Relay1.setChecked(_alarmEventPump1_Relay1==1);
	    CheckBox eventAllarmePump2_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay1);
	    eventAllarmePump2_Relay1.setChecked(_alarmEventPump2_Relay1==1);
	    CheckBox eventAllarmePump3_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay1);
	    eventAllarmePump3_Relay1.setChecked(_alarmEventPump3_Relay1==1);
	    CheckBox eventIminCosFi_Relay1 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay1);
	    eventIminCosFi_Relay1.setChecked(_alarmEventIMinCosFi_Relay1==1);
	    CheckBox eventImax_Relay1 = (CheckBox) findViewById(R.id.eventImax_Relay1);
	    eventImax_Relay1.setChecked(_alarmEventIMax_Relay1==1);
	    CheckBox eventRequestService_Relay1 = (CheckBox) findViewById(R.id.eventRequestService_Relay1);
	    eventRequestService_Relay1.setChecked(_alarmEventRequestService_Relay1==1);
	    CheckBox eventMaxAvv_Relay1 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay1);
	    eventMaxAvv_Relay1.setChecked(_alarmEventMaxAvvMinHour_Relay1==1);
	    CheckBox eventInterventoKlixon_Relay1 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay1);
	    eventInterventoKlixon_Relay1.setChecked(_alarmEventInterventoKlixon_Relay1==1);
	    CheckBox eventWaterChamber_Relay1 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay1);
	    eventWaterChamber_Relay1.setChecked(_alarmEventWaterInChamber_Relay1==1);
	    CheckBox eventMaxFunzCont_Relay1 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay1);
	    eventMaxFunzCont_Relay1.setChecked(_alarmEventMaxFunzCont_Relay1==1);

	    // Relay2 is loaded even when its radio button and panel are hidden for a one-pump unit.
	    // Its settings survive a save unchanged.
	    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay2Type);
	    switch (_sceltaAlarmRelay2) {
	    case 0:
	    	radioGroup.check(R.id.alarmRelay_Off_Relay2);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmRelay_NA_Relay2);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmRelay_NA_Flash_Relay2);
	    	break;
	    case 3:
	    	radioGroup.check(R.id.alarmRelay_NC_Relay2);
	    	break;
	    case 4:
	    	radioGroup.check(R.id.alarmRelay_NC_Flash_Relay2);
	    	break;
	    }
	    
	    // Relay2's event boxes, filled from the _Relay2 flags with the == 1 test.
	    CheckBox eventMinMaxV_Relay2 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay2);
	    eventMinMaxV_Relay2.setChecked(_alarmRelayMinMaxV_Relay2==1);
	    CheckBox eventMinMaxF_Relay2 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay2);
	    eventMinMaxF_Relay2.setChecked(_alarmEventMinMaxF_Relay2==1);
	    CheckBox eventAnomaliaSensore_Relay2 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay2);
	    eventAnomaliaSensore_Relay2.setChecked(_alarmEventAnomalia_Relay2==1);
	    CheckBox eventMinLivello_Relay2 = (CheckBox) findViewById(R.id.eventMinLivello_Relay2);
	    eventMinLivello_Relay2.setChecked(_alarmEventMinLivello_Relay2==1);
	    CheckBox eventMaxLivello_Relay2 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay2);
	    eventMaxLivello_Relay2.setChecked(_alarmEventMaxLivello_Relay2==1);
	    CheckBox eventAllarmePump1_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay2);
	    eventAllarmePump1_Relay2.setChecked(_alarmEventPump1_Relay2==1);
	    CheckBox eventAllarmePump2_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay2);
	    eventAllarmePump2_Relay2.setChecked(_alarmEventPump2_Relay2==1);
	    CheckBox eventAllarmePump3_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay2);
	    eventAllarmePump3_Relay2.setChecked(_alarmEventPump3_Relay2==1);
	    CheckBox eventIminCosFi_Relay2 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay2);
	    eventIminCosFi_Relay2.setChecked(_alarmEventIMinCosFi_Relay2==1);
	    CheckBox eventImax_Relay2 = (CheckBox) findViewById(R.id.eventImax_Relay2);
	    eventImax_Relay2.setChecked(_alarmEventIMax_Relay2==1);
	    CheckBox eventRequestService_Relay2 = (CheckBox) findViewById(R.id.eventRequestService_Relay2);
	    eventRequestService_Relay2.setChecked(_alarmEventRequestService_Relay2==1);
	    CheckBox eventMaxAvv_Relay2 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay2);
	    eventMaxAvv_Relay2.setChecked(_alarmEventMaxAvvMinHour_Relay2==1);
	    CheckBox eventInterventoKlixon_Relay2 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay2);
	    eventInterventoKlixon_Relay2.setChecked(_alarmEventInterventoKlixon_Relay2==1);
	    CheckBox eventWaterChamber_Relay2 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay2);
	    eventWaterChamber_Relay2.setChecked(_alarmEventWaterInChamber_Relay2==1);
	    CheckBox eventMaxFunzCont_Relay2 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay2);
	    eventMaxFunzCont_Relay2.setChecked(_alarmEventMaxFunzCont_Relay2==1);

	    // Relay3 follows the same 0..4 mapping with _Relay3 ids; it is visible only with three
	    // pumps.
	    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay3Type);
	    switch (_sceltaAlarmRelay3) {
	    case 0:
	    	radioGroup.check(R.id.alarmRelay_Off_Relay3);
	    	break;
	    case 1:
	    	radioGroup.check(R.id.alarmRelay_NA_Relay3);
	    	break;
	    case 2:
	    	radioGroup.check(R.id.alarmRelay_NA_Flash_Relay3);
	    	break;
	    case 3:
	    	radioGroup.check(R.id.alarmRelay_NC_Relay3);
	    	break;
	    case 4:
	    	radioGroup.check(R.id.alarmRelay_NC_Flash_Relay3);
	    	break;
	    }
	    
	    // Relay3's event boxes are the last widgets filled. After this the whole screen reflects
	    // the fields, and the panel shown is the one chosen by the first switch.
	    CheckBox eventMinMaxV_Relay3 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay3);
	    eventMinMaxV_Relay3.setChecked(_alarmRelayMinMaxV_Relay3==1);
	    CheckBox eventMinMaxF_Relay3 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay3);
	    eventMinMaxF_Relay3.setChecked(_alarmEventMinMaxF_Relay3==1);
	    CheckBox eventAnomaliaSensore_Relay3 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay3);
	    eventAnomaliaSensore_Relay3.setChecked(_alarmEventAnomalia_Relay3==1);
	    CheckBox eventMinLivello_Relay3 = (CheckBox) findViewById(R.id.eventMinLivello_Relay3);
	    eventMinLivello_Relay3.setChecked(_alarmEventMinLivello_Relay3==1);
	    CheckBox eventMaxLivello_Relay3 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay3);
	    eventMaxLivello_Relay3.setChecked(_alarmEventMaxLivello_Relay3==1);
	    CheckBox eventAllarmePump1_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay3);
	    eventAllarmePump1_Relay3.setChecked(_alarmEventPump1_Relay3==1);
	    CheckBox eventAllarmePump2_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay3);
	    eventAllarmePump2_Relay3.setChecked(_alarmEventPump2_Relay3==1);
	    CheckBox eventAllarmePump3_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay3);
	    eventAllarmePump3_Relay3.setChecked(_alarmEventPump3_Relay3==1);
	    CheckBox eventIminCosFi_Relay3 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay3);
	    eventIminCosFi_Relay3.setChecked(_alarmEventIMinCosFi_Relay3==1);
	    CheckBox eventImax_Relay3 = (CheckBox) findViewById(R.id.eventImax_Relay3);
	    eventImax_Relay3.setChecked(_alarmEventIMax_Relay3==1);
	    CheckBox eventRequestService_Relay3 = (CheckBox) findViewById(R.id.eventRequestService_Relay3);
	    eventRequestService_Relay3.setChecked(_alarmEventRequestService_Relay3==1);
	    CheckBox eventMaxAvv_Relay3 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay3);
	    eventMaxAvv_Relay3.setChecked(_alarmEventMaxAvvMinHour_Relay3==1);
	    CheckBox eventInterventoKlixon_Relay3 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay3);
	    eventInterventoKlixon_Relay3.setChecked(_alarmEventInterventoKlixon_Relay3==1);
	    CheckBox eventWaterChamber_Relay3 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay3);
	    eventWaterChamber_Relay3.setChecked(_alarmEventWaterInChamber_Relay3==1);
	    CheckBox eventMaxFunzCont_Relay3 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay3);
	    eventMaxFunzCont_Relay3.setChecked(_alarmEventMaxFunzCont_Relay3==1);
	    
	  }
	
	/**
	 * The reverse of setInputValues: it reads every widget into the shared store, then calls
	 * copyLatestAllAlarmSettingInput so this Activity's fields match the store. sendInputValues
	 * reads only the fields, so it has to run after this to send what is on screen. When
	 * MainActivity.activity is null, nothing is read or written.
	 */
	void saveInputValues() {
		
		MainActivity mainActivity = (MainActivity)MainActivity.activity;
		if (mainActivity != null) {
		
		    // The radio ids serve as case labels. If nothing is checked, getCheckedRadioButtonId
		    // returns -1, no case matches, and the stored type keeps its earlier value. Example:
		    // with alarmRelay2 checked, the store receives 4.
		    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.alarmTypeGroup);
		    int currVal=radioGroup.getCheckedRadioButtonId();
		    switch (currVal) {
		    case R.id.alarmSonoro:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=0;
		    	break;
		    case R.id.alarmVisivo:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=1;
		    	break;
		    case R.id.alarmGSM:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=2;
		    	break;
		    case R.id.alarmRelay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=3;
		    	break;
		    case R.id.alarmRelay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=4;
		    	break;
		    case R.id.alarmRelay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmType=5;
		    	break;
		    }
		    
		    // If no signal button is checked, the stored Sonoro signal keeps its earlier value,
		    // because no case assigns a default.
		    radioGroup = (RadioGroup) findViewById(R.id.alarmSignalGroup_Sonoro);
		    switch (radioGroup.getCheckedRadioButtonId()) {
		    case R.id.alarmSignalOff_Sonoro:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Sonoro=0;
		    	break;
		    case R.id.alarmSignalOn_Sonoro:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Sonoro=1;
		    	break;
		    case R.id.alarmSignalInt_Sonoro:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Sonoro=2;
		    	break;
		    }
		    
		    // Each box becomes isChecked() ? 1 : 0, the inverse of the == 1 test in
		    // setInputValues. After a save, every event flag in the store is therefore 0 or 1,
		    // which keeps each one a single digit in the message.
		    CheckBox eventMinMaxV_Sonoro = (CheckBox) findViewById(R.id.eventMinMaxV_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Sonoro=eventMinMaxV_Sonoro.isChecked()?1:0;
		    CheckBox eventMinMaxF_Sonoro = (CheckBox) findViewById(R.id.eventMinMaxF_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Sonoro=eventMinMaxF_Sonoro.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_Sonoro = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Sonoro=eventAnomaliaSensore_Sonoro.isChecked()?1:0;
		    CheckBox eventMinLivello_Sonoro = (CheckBox) findViewById(R.id.eventMinLivello_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Sonoro=eventMinLivello_Sonoro.isChecked()?1:0;
		    CheckBox eventMaxLivello_Sonoro = (CheckBox) findViewById(R.id.eventMaxLivello_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Sonoro=eventMaxLivello_Sonoro.isChecked()?1:0;
		    // Hidden Pump2 and Pump3 boxes still report their checked state here, so flags for
		    // pumps the unit lacks are still saved and later sent.
		    CheckBox eventAllarmePump1_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump1_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Sonoro=eventAllarmePump1_Sonoro.isChecked()?1:0;
		    CheckBox eventAllarmePump2_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump2_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Sonoro=eventAllarmePump2_Sonoro.isChecked()?1:0;
		    CheckBox eventAllarmePump3_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump3_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Sonoro=eventAllarmePump3_Sonoro.isChecked()?1:0;
		    CheckBox eventIminCosFi_Sonoro = (CheckBox) findViewById(R.id.eventIminCosFi_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Sonoro=eventIminCosFi_Sonoro.isChecked()?1:0;
		    CheckBox eventImax_Sonoro = (CheckBox) findViewById(R.id.eventImax_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Sonoro=eventImax_Sonoro.isChecked()?1:0;
		    CheckBox eventRequestService_Sonoro = (CheckBox) findViewById(R.id.eventRequestService_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Sonoro=eventRequestService_Sonoro.isChecked()?1:0;
		    CheckBox eventMaxAvv_Sonoro = (CheckBox) findViewById(R.id.eventMaxAvv_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Sonoro=eventMaxAvv_Sonoro.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_Sonoro = (CheckBox) findViewById(R.id.eventInterventoKlixon_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Sonoro=eventInterventoKlixon_Sonoro.isChecked()?1:0;
		    CheckBox eventWaterChamber_Sonoro = (CheckBox) findViewById(R.id.eventWaterChamber_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Sonoro=eventWaterChamber_Sonoro.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_Sonoro = (CheckBox) findViewById(R.id.eventMaxFunzCont_Sonoro);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Sonoro=eventMaxFunzCont_Sonoro.isChecked()?1:0;
		    
		    // The Visivo signal is read with the same Off/On/Int mapping; an unchecked group
		    // leaves the stored value alone.
		    radioGroup = (RadioGroup) findViewById(R.id.alarmSignalGroup_Visivo);
		    switch (radioGroup.getCheckedRadioButtonId()) {
		    case R.id.alarmSignalOff_Visivo:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Visivo=0;
		    	break;
		    case R.id.alarmSignalOn_Visivo:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Visivo=1;
		    	break;
		    case R.id.alarmSignalInt_Visivo:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmSignal_Visivo=2;
		    	break;
		    }
		    // The Visivo event flags are written in the same order as Sonoro's, each 1 when its
		    // box is checked.
		    CheckBox eventMinMaxV_Visivo = (CheckBox) findViewById(R.id.eventMinMaxV_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Visivo=eventMinMaxV_Visivo.isChecked()?1:0;
		    CheckBox eventMinMaxF_Visivo = (CheckBox) findViewById(R.id.eventMinMaxF_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Visivo=eventMinMaxF_Visivo.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_Visivo = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Visivo=eventAnomaliaSensore_Visivo.isChecked()?1:0;
		    CheckBox eventMinLivello_Visivo = (CheckBox) findViewById(R.id.eventMinLivello_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Visivo=eventMinLivello_Visivo.isChecked()?1:0;
		    CheckBox eventMaxLivello_Visivo = (CheckBox) findViewById(R.id.eventMaxLivello_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Visivo=eventMaxLivello_Visivo.isChecked()?1:0;
		    CheckBox eventAllarmePump1_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump1_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Visivo=eventAllarmePump1_Visivo.isChecked()?1:0;
		    CheckBox eventAllarmePump2_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump2_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Visivo=eventAllarmePump2_Visivo.isChecked()?1:0;
		    CheckBox eventAllarmePump3_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump3_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Visivo=eventAllarmePump3_Visivo.isChecked()?1:0;
		    CheckBox eventIminCosFi_Visivo = (CheckBox) findViewById(R.id.eventIminCosFi_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Visivo=eventIminCosFi_Visivo.isChecked()?1:0;
		    CheckBox eventImax_Visivo = (CheckBox) findViewById(R.id.eventImax_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Visivo=eventImax_Visivo.isChecked()?1:0;
		    CheckBox eventRequestService_Visivo = (CheckBox) findViewById(R.id.eventRequestService_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Visivo=eventRequestService_Visivo.isChecked()?1:0;
		    CheckBox eventMaxAvv_Visivo = (CheckBox) findViewById(R.id.eventMaxAvv_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Visivo=eventMaxAvv_Visivo.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_Visivo = (CheckBox) findViewById(R.id.eventInterventoKlixon_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Visivo=eventInterventoKlixon_Visivo.isChecked()?1:0;
		    CheckBox eventWaterChamber_Visivo = (CheckBox) findViewById(R.id.eventWaterChamber_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Visivo=eventWaterChamber_Visivo.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_Visivo = (CheckBox) findViewById(R.id.eventMaxFunzCont_Visivo);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Visivo=eventMaxFunzCont_Visivo.isChecked()?1:0;
			
		    // Each cell-number box is stored as its own 0/1 flag; the bitmask is built only in
		    // sendInputValues.
		    CheckBox alarmCellNumber1_GSM = (CheckBox) findViewById(R.id.alarmCellNumber1_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber1_GSM=alarmCellNumber1_GSM.isChecked()?1:0;
		    CheckBox alarmCellNumber2_GSM= (CheckBox) findViewById(R.id.alarmCellNumber2_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber2_GSM=alarmCellNumber2_GSM.isChecked()?1:0;
		    CheckBox alarmCellNumber3_GSM = (CheckBox) findViewById(R.id.alarmCellNumber3_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmCellNumber3_GSM=alarmCellNumber3_GSM.isChecked()?1:0;

		    // The GSM event flags are saved like the others; GSM has no signal group to read.
		    CheckBox eventMinMaxV_GSM = (CheckBox) findViewById(R.id.eventMinMaxV_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_GSM=eventMinMaxV_GSM.isChecked()?1:0;
		    CheckBox eventMinMaxF_GSM = (CheckBox) findViewById(R.id.eventMinMaxF_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_GSM=eventMinMaxF_GSM.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_GSM = (CheckBox) findViewById(R.id.eventAnomaliaSensore_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_GSM=eventAnomaliaSensore_GSM.isChecked()?1:0;
		    CheckBox eventMinLivello_GSM = (CheckBox) findViewById(R.id.eventMinLivello_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_GSM=eventMinLivello_GSM.isChecked()?1:0;
		    CheckBox eventMaxLivello_GSM = (CheckBox) findViewById(R.id.eventMaxLivello_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_GSM=eventMaxLivello_GSM.isChecked()?1:0;
		    CheckBox eventAllarmePump1_GSM = (CheckBox) findViewById(R.id.eventAllarmePump1_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_GSM=eventAllarmePump1_GSM.isChecked()?1:0;
		    CheckBox eventAllarmePump2_GSM = (CheckBox) findViewById(R.id.eventAllarmePump2_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_GSM=eventAllarmePump2_GSM.isChecked()?1:0;
		    CheckBox eventAllarmePump3_GSM = (CheckBox) findViewById(R.id.eventAllarmePump3_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_GSM=eventAllarmePump3_GSM.isChecked()?1:0;
		    CheckBox eventIminCosFi_GSM = (CheckBox) findViewById(R.id.eventIminCosFi_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_GSM=eventIminCosFi_GSM.isChecked()?1:0;
		    CheckBox eventImax_GSM = (CheckBox) findViewById(R.id.eventImax_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_GSM=eventImax_GSM.isChecked()?1:0;
		    CheckBox eventRequestService_GSM = (CheckBox) findViewById(R.id.eventRequestService_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_GSM=eventRequestService_GSM.isChecked()?1:0;
		    CheckBox eventMaxAvv_GSM = (CheckBox) findViewById(R.id.eventMaxAvv_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_GSM=eventMaxAvv_GSM.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_GSM = (CheckBox) findViewById(R.id.eventInterventoKlixon_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_GSM=eventInterventoKlixon_GSM.isChecked()?1:0;
		    CheckBox eventWaterChamber_GSM = (CheckBox) findViewById(R.id.eventWaterChamber_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_GSM=eventWaterChamber_GSM.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_GSM = (CheckBox) findViewById(R.id.eventMaxFunzCont_GSM);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_GSM=eventMaxFunzCont_GSM.isChecked()?1:0;
		    
		    // This is the reverse of the relay mapping in setInputValues: Off 0, NA 1, NA_Flash 2,
		    // NC 3, NC_Flash 4. With nothing checked the stored index is unchanged.
		    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay1Type);
		    switch (radioGroup.getCheckedRadioButtonId()) {
		    case R.id.alarmRelay_Off_Relay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1=0;
		    	break;
		    case R.id.alarmRelay_NA_Relay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1=1;
		    	break;
		    case R.id.alarmRelay_NA_Flash_Relay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1=2;
		    	break;
		    case R.id.alarmRelay_NC_Relay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1=3;
		    	break;
		    case R.id.alarmRelay_NC_Flash_Relay1:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay1=4;
		    	break;
		    }
		    // Relay1's event flags, written with the isChecked() ? 1 : 0 rule.
		    CheckBox eventMinMaxV_Relay1 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay1=eventMinMaxV_Relay1.isChecked()?1:0;
		    CheckBox eventMinMaxF_Relay1 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay1=eventMinMaxF_Relay1.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_Relay1 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay1=eventAnomaliaSensore_Relay1.isChecked()?1:0;
		    CheckBox eventMinLivello_Relay1 = (CheckBox) findViewById(R.id.eventMinLivello_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay1=eventMinLivello_Relay1.isChecked()?1:0;
		    CheckBox eventMaxLivello_Relay1 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay1=eventMaxLivello_Relay1.isChecked()?1:0;
		    CheckBox eventAllarmePump1_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay1=eventAllarmePump1_Relay1.isChecked()?1:0;
		    CheckBox eventAllarmePump2_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay1=eventAllarmePump2_Relay1.isChecked()?1:0;
		    CheckBox eventAllarmePump3_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay1=eventAllarmePump3_Relay1.isChecked()?1:0;
		    CheckBox eventIminCosFi_Relay1 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay1=eventIminCosFi_Relay1.isChecked()?1:0;
		    CheckBox eventImax_Relay1 = (CheckBox) findViewById(R.id.eventImax_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay1=eventImax_Relay1.isChecked()?1:0;
		    CheckBox eventRequestService_Relay1 = (CheckBox) findViewById(R.id.eventRequestService_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay1=eventRequestService_Relay1.isChecked()?1:0;
		    CheckBox eventMaxAvv_Relay1 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay1=eventMaxAvv_Relay1.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_Relay1 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay1=eventInterventoKlixon_Relay1.isChecked()?1:0;
		    CheckBox eventWaterChamber_Relay1 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay1=eventWaterChamber_Relay1.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_Relay1 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay1);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay1=eventMaxFunzCont_Relay1.isChecked()?1:0;
		    
		    // Relay2's type is saved even while its controls are hidden, so a value set on a
		    // larger unit is kept.
		    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay2Type);
		    switch (radioGroup.getCheckedRadioButtonId()) {
		    case R.id.alarmRelay_Off_Relay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2=0;
		    	break;
		    case R.id.alarmRelay_NA_Relay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2=1;
		    	break;
		    case R.id.alarmRelay_NA_Flash_Relay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2=2;
		    	break;
		    case R.id.alarmRelay_NC_Relay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2=3;
		    	break;
		    case R.id.alarmRelay_NC_Flash_Relay2:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay2=4;
		    	break;
		    }
		    // Relay2's event flags, saved like Relay1's.
		    CheckBox eventMinMaxV_Relay2 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay2=eventMinMaxV_Relay2.isChecked()?1:0;
		    CheckBox eventMinMaxF_Relay2 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay2=eventMinMaxF_Relay2.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_Relay2 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay2=eventAnomaliaSensore_Relay2.isChecked()?1:0;
		    CheckBox eventMinLivello_Relay2 = (CheckBox) findViewById(R.id.eventMinLivello_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay2=eventMinLivello_Relay2.isChecked()?1:0;
		    CheckBox eventMaxLivello_Relay2 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay2=eventMaxLivello_Relay2.isChecked()?1:0;
		    CheckBox eventAllarmePump1_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay2=eventAllarmePump1_Relay2.isChecked()?1:0;
		    CheckBox eventAllarmePump2_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay2=eventAllarmePump2_Relay2.isChecked()?1:0;
		    CheckBox eventAllarmePump3_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay2=eventAllarmePump3_Relay2.isChecked()?1:0;
		    CheckBox eventIminCosFi_Relay2 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay2=eventIminCosFi_Relay2.isChecked()?1:0;
		    CheckBox eventImax_Relay2 = (CheckBox) findViewById(R.id.eventImax_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay2=eventImax_Relay2.isChecked()?1:0;
		    CheckBox eventRequestService_Relay2 = (CheckBox) findViewById(R.id.eventRequestService_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay2=eventRequestService_Relay2.isChecked()?1:0;
		    CheckBox eventMaxAvv_Relay2 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay2=eventMaxAvv_Relay2.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_Relay2 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay2=eventInterventoKlixon_Relay2.isChecked()?1:0;
		    CheckBox eventWaterChamber_Relay2 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay2=eventWaterChamber_Relay2.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_Relay2 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay2);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay2=eventMaxFunzCont_Relay2.isChecked()?1:0;

		    // Relay3's type uses the same mapping; this is the last radio group read.
		    radioGroup = (RadioGroup) findViewById(R.id.alarmRelay3Type);
		    switch (radioGroup.getCheckedRadioButtonId()) {
		    case R.id.alarmRelay_Off_Relay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3=0;
		    	break;
		    case R.id.alarmRelay_NA_Relay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3=1;
		    	break;
		    case R.id.alarmRelay_NA_Flash_Relay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3=2;
		    	break;
		    case R.id.alarmRelay_NC_Relay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3=3;
		    	break;
		    case R.id.alarmRelay_NC_Flash_Relay3:
		    	mainActivity.myQuadroData.currAlarmSettings._sceltaAlarmRelay3=4;
		    	break;
		    }
		    // Relay3's event flags complete the write to the store; copyLatestAllAlarmSettingInput
		    // follows.
		    CheckBox eventMinMaxV_Relay3 = (CheckBox) findViewById(R.id.eventMinMaxV_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmRelayMinMaxV_Relay3=eventMinMaxV_Relay3.isChecked()?1:0;
		    CheckBox eventMinMaxF_Relay3 = (CheckBox) findViewById(R.id.eventMinMaxF_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinMaxF_Relay3=eventMinMaxF_Relay3.isChecked()?1:0;
		    CheckBox eventAnomaliaSensore_Relay3 = (CheckBox) findViewById(R.id.eventAnomaliaSensore_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventAnomalia_Relay3=eventAnomaliaSensore_Relay3.isChecked()?1:0;
		    CheckBox eventMinLivello_Relay3 = (CheckBox) findViewById(R.id.eventMinLivello_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMinLivello_Relay3=eventMinLivello_Relay3.isChecked()?1:0;
		    CheckBox eventMaxLivello_Relay3 = (CheckBox) findViewById(R.id.eventMaxLivello_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxLivello_Relay3=eventMaxLivello_Relay3.isChecked()?1:0;
		    CheckBox eventAllarmePump1_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump1_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump1_Relay3=eventAllarmePump1_Relay3.isChecked()?1:0;
		    CheckBox eventAllarmePump2_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump2_Relay3=eventAllarmePump2_Relay3.isChecked()?1:0;
		    CheckBox eventAllarmePump3_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventPump3_Relay3=eventAllarmePump3_Relay3.isChecked()?1:0;
		    CheckBox eventIminCosFi_Relay3 = (CheckBox) findViewById(R.id.eventIminCosFi_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMinCosFi_Relay3=eventIminCosFi_Relay3.isChecked()?1:0;
		    CheckBox eventImax_Relay3 = (CheckBox) findViewById(R.id.eventImax_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventIMax_Relay3=eventImax_Relay3.isChecked()?1:0;
		    CheckBox eventRequestService_Relay3 = (CheckBox) findViewById(R.id.eventRequestService_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventRequestService_Relay3=eventRequestService_Relay3.isChecked()?1:0;
		    CheckBox eventMaxAvv_Relay3 = (CheckBox) findViewById(R.id.eventMaxAvv_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxAvvMinHour_Relay3=eventMaxAvv_Relay3.isChecked()?1:0;
		    CheckBox eventInterventoKlixon_Relay3 = (CheckBox) findViewById(R.id.eventInterventoKlixon_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventInterventoKlixon_Relay3=eventInterventoKlixon_Relay3.isChecked()?1:0;
		    CheckBox eventWaterChamber_Relay3 = (CheckBox) findViewById(R.id.eventWaterChamber_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventWaterInChamber_Relay3=eventWaterChamber_Relay3.isChecked()?1:0;
		    CheckBox eventMaxFunzCont_Relay3 = (CheckBox) findViewById(R.id.eventMaxFunzCont_Relay3);
		    mainActivity.myQuadroData.currAlarmSettings._alarmEventMaxFunzCont_Relay3=eventMaxFunzCont_Relay3.isChecked()?1:0;
		    
		    // Refreshes the fields from the store just written. Without this, sendInputValues
		    // would encode the values loaded in onCreate rather than the user's edits. The call
		    // sits inside the null check, so it never runs with a null MainActivity.activity.
		    copyLatestAllAlarmSettingInput();

		}

	}
	
	/**
	 * Encodes the fields into one text message, passes it to MainActivity.sendSms, then shows the
	 * MsgSentOk toast. It reads no widgets, so saveInputValues must come first for edits to be
	 * included. It requires MainActivity.activity to be set, because there is no null check here.
	 * When it returns, it returns true.
	 */
	boolean sendInputValues() {
		MainActivity mainActivity = (MainActivity)MainActivity.activity;

		// The message is the prefix, then for Sonoro, Visivo, Relay1, Relay2 and Relay3 in turn:
		// fifteen event digits, '/', the group's index, '/'. Then come fifteen GSM digits, '/',
		// and one cell-mask digit with no trailing slash. With constructor defaults this gives
		// $IAS/, then 000000000000000/0/ five times, then 000000000000000/7, which is 5 + 5*18 +
		// 17 = 112 characters.
		String strSMS="$IAS/";
		
		// Sound
		strSMS+=_alarmRelayMinMaxV_Sonoro;
		// Each flag is appended as its decimal text. Only while it is 0 or 1 does it take exactly
		// one character; a larger value would lengthen the message and shift every later position.
		strSMS+=_alarmEventMinMaxF_Sonoro;
		strSMS+=_alarmEventAnomalia_Sonoro;
		strSMS+=_alarmEventMinLivello_Sonoro;
		strSMS+=_alarmEventMaxLivello_Sonoro;
		strSMS+=_alarmEventPump1_Sonoro;
		strSMS+=_alarmEventPump2_Sonoro;
		strSMS+=_alarmEventPump3_Sonoro;
		strSMS+=_alarmEventIMinCosFi_Sonoro;
		strSMS+=_alarmEventIMax_Sonoro;
		strSMS+=_alarmEventRequestService_Sonoro;
		strSMS+=_alarmEventMaxAvvMinHour_Sonoro;
		strSMS+=_alarmEventInterventoKlixon_Sonoro;
		strSMS+=_alarmEventWaterInChamber_Sonoro;
		// int + "/" is evaluated before the +=, so a flag of 1 appends "1/". This slash ends the
		// fifteen event digits of the Sonoro group.
		strSMS+=_alarmEventMaxFunzCont_Sonoro + "/";
		// The signal index (0..2) gets its own slash-ended field after the event digits, rather
		// than being mixed in with them.
		strSMS+=_sceltaAlarmSignal_Sonoro + "/";

		// Visual
		strSMS+=_alarmRelayMinMaxV_Visivo;
		// The Visivo block repeats the Sonoro layout, with the same fifteen flags in the same
		// order.
		strSMS+=_alarmEventMinMaxF_Visivo;
		strSMS+=_alarmEventAnomalia_Visivo;
		strSMS+=_alarmEventMinLivello_Visivo;
		strSMS+=_alarmEventMaxLivello_Visivo;
		strSMS+=_alarmEventPump1_Visivo;
		strSMS+=_alarmEventPump2_Visivo;
		strSMS+=_alarmEventPump3_Visivo;
		strSMS+=_alarmEventIMinCosFi_Visivo;
		strSMS+=_alarmEventIMax_Visivo;
		strSMS+=_alarmEventRequestService_Visivo;
		strSMS+=_alarmEventMaxAvvMinHour_Visivo;
		strSMS+=_alarmEventInterventoKlixon_Visivo;
		strSMS+=_alarmEventWaterInChamber_Visivo;
		strSMS+=_alarmEventMaxFunzCont_Visivo + "/";
		// Visivo's signal index closes its block, so the two signal groups sit at matching
		// offsets: each block is 18 characters while its values are single digits.
		strSMS+=_sceltaAlarmSignal_Visivo  + "/";

		// Relay_1
		strSMS+=_alarmRelayMinMaxV_Relay1;
		// Relay1's block starts with the fifteen event flags in the shared order. The relay type
		// index follows where the signal groups put their signal index.
		strSMS+=_alarmEventMinMaxF_Relay1;
		strSMS+=_alarmEventAnomalia_Relay1;
		strSMS+=_alarmEventMinLivello_Relay1;
		strSMS+=_alarmEventMaxLivello_Relay1;
		strSMS+=_alarmEventPump1_Relay1;
		strSMS+=_alarmEventPump2_Relay1;
		strSMS+=_alarmEventPump3_Relay1;
		strSMS+=_alarmEventIMinCosFi_Relay1;
		strSMS+=_alarmEventIMax_Relay1;
		strSMS+=_alarmEventRequestService_Relay1;
		strSMS+=_alarmEventMaxAvvMinHour_Relay1;
		strSMS+=_alarmEventInterventoKlixon_Relay1;
		strSMS+=_alarmEventWaterInChamber_Relay1;
		strSMS+=_alarmEventMaxFunzCont_Relay1+ "/";
		// The relay type index (0..4) takes the place of the signal index, so every relay block
		// has the same 18-character shape as the signal blocks.
		strSMS+=_sceltaAlarmRelay1 + "/";

		// Relay_2
		strSMS+=_alarmRelayMinMaxV_Relay2;
		// Relay2 is encoded whether or not its controls were visible, so the message length does
		// not depend on the pump count.
		strSMS+=_alarmEventMinMaxF_Relay2;
		strSMS+=_alarmEventAnomalia_Relay2;
		strSMS+=_alarmEventMinLivello_Relay2;
		strSMS+=_alarmEventMaxLivello_Relay2;
		strSMS+=_alarmEventPump1_Relay2;
		strSMS+=_alarmEventPump2_Relay2;
		strSMS+=_alarmEventPump3_Relay2;
		strSMS+=_alarmEventIMinCosFi_Relay2;
		strSMS+=_alarmEventIMax_Relay2;
		strSMS+=_alarmEventRequestService_Relay2;
		strSMS+=_alarmEventMaxAvvMinHour_Relay2;
		strSMS+=_alarmEventInterventoKlixon_Relay2;
		strSMS+=_alarmEventWaterInChamber_Relay2;
		strSMS+=_alarmEventMaxFunzCont_Relay2+ "/";
		// Relay2's type index, followed by '/'.
		strSMS+=_sceltaAlarmRelay2 + "/";

		// Relay_3
		strSMS+=_alarmRelayMinMaxV_Relay3;
		// Relay3's block is likewise always present, completing the five 18-character blocks.
		strSMS+=_alarmEventMinMaxF_Relay3;
		strSMS+=_alarmEventAnomalia_Relay3;
		strSMS+=_alarmEventMinLivello_Relay3;
		strSMS+=_alarmEventMaxLivello_Relay3;
		strSMS+=_alarmEventPump1_Relay3;
		strSMS+=_alarmEventPump2_Relay3;
		strSMS+=_alarmEventPump3_Relay3;
		strSMS+=_alarmEventIMinCosFi_Relay3;
		strSMS+=_alarmEventIMax_Relay3;
		strSMS+=_alarmEventRequestService_Relay3;
		strSMS+=_alarmEventMaxAvvMinHour_Relay3;
		strSMS+=_alarmEventInterventoKlixon_Relay3;
		strSMS+=_alarmEventWaterInChamber_Relay3;
		strSMS+=_alarmEventMaxFunzCont_Relay3+ "/";
		// Relay3's type index. After this the message holds 5 + 5*18 = 95 characters when all
		// values are single digits.
		strSMS+=_sceltaAlarmRelay3 + "/";

		// GSM
		strSMS+=_alarmRelayMinMaxV_GSM;
		// The GSM block comes after the relays, although its fields are declared before them.
		// Moving any block would change the character position of everything after it.
		strSMS+=_alarmEventMinMaxF_GSM;
		strSMS+=_alarmEventAnomalia_GSM;
		strSMS+=_alarmEventMinLivello_GSM;
		strSMS+=_alarmEventMaxLivello_GSM;
		strSMS+=_alarmEventPump1_GSM;
		strSMS+=_alarmEventPump2_GSM;
		strSMS+=_alarmEventPump3_GSM;
		strSMS+=_alarmEventIMinCosFi_GSM;
		strSMS+=_alarmEventIMax_GSM;
		strSMS+=_alarmEventRequestService_GSM;
		strSMS+=_alarmEventMaxAvvMinHour_GSM;
		strSMS+=_alarmEventInterventoKlixon_GSM;
		strSMS+=_alarmEventWaterInChamber_GSM;
		// The GSM event digits end with '/', but no index field follows as in the other groups;
		// the cell mask takes that place and ends the message.
		strSMS+=_alarmEventMaxFunzCont_GSM+ "/";

		// The compound assignment evaluates the whole right side first, and every operand is an
		// int, so the sum is appended, not three digits. Example: flags 1, 0, 1 give 1 + 0*2 + 1*4
		// = 5, so "5" is appended. With 0/1 flags the result is 0..7, and bits 0, 1 and 2 stand
		// for numbers 1, 2 and 3.
		strSMS+= _alarmCellNumber1_GSM+_alarmCellNumber2_GSM*2+_alarmCellNumber3_GSM*4;


		// Any result of sendSms is not inspected, so the toast below appears whenever this call
		// returns normally.
		mainActivity.sendSms(strSMS);
		
		// The toast text comes from the MsgSentOk string resource, so the app's resources decide
		// the wording.
		String msgToast=getResources().getString(R.string.MsgSentOk);
		Toast.makeText(this, msgToast, Toast.LENGTH_SHORT).show();		

		
		// Because this is the only return, the false branch in onSaveSetupButton is not taken.
		return true;
	}
	
	/**
	 * Hides the controls for pumps and relays the unit lacks, using
	 * mainActivity.getNumberofPumps(). With 0 or 1 pumps it hides Relay2, Relay3 and every Pump2
	 * and Pump3 box; with 2 it hides only the Relay3 and Pump3 ones; with 3 it shows all. It also
	 * lowers _sceltaAlarmType so a hidden relay is not the selected type. Any other count changes
	 * nothing. It needs the layout set and MainActivity.activity non-null.
	 */
	void setNumberOfPumps () {
		MainActivity mainActivity = (MainActivity)MainActivity.activity;

		// The Relay3 panel plus the Pump3 box from each of the six panels are gathered here, so
		// one switch can set them all together.
		LinearLayout alarmSetupRelay3=(LinearLayout) findViewById(R.id.linearLayoutRelay3);
	    CheckBox eventAllarmePump3_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump3_Visivo);
	    CheckBox eventAllarmePump3_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump3_Sonoro);
	    CheckBox eventAllarmePump3_GSM = (CheckBox) findViewById(R.id.eventAllarmePump3_GSM);
	    CheckBox eventAllarmePump3_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay1);
	    CheckBox eventAllarmePump3_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay2);
	    CheckBox eventAllarmePump3_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump3_Relay3);
	    // alarmRelay3 is the button in alarmTypeGroup that selects the Relay3 panel. Hiding it
	    // keeps the user from choosing a relay the unit does not have.
	    RadioButton alarmRelay3 = (RadioButton) findViewById(R.id.alarmRelay3);
	    LinearLayout alarmSetupRelay2=(LinearLayout) findViewById(R.id.linearLayoutRelay2);
	    CheckBox eventAllarmePump2_Visivo = (CheckBox) findViewById(R.id.eventAllarmePump2_Visivo);
	    CheckBox eventAllarmePump2_Sonoro = (CheckBox) findViewById(R.id.eventAllarmePump2_Sonoro);
	    CheckBox eventAllarmePump2_GSM = (CheckBox) findViewById(R.id.eventAllarmePump2_GSM);
	    CheckBox eventAllarmePump2_Relay1 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay1);
	    CheckBox eventAllarmePump2_Relay2 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay2);
	    CheckBox eventAllarmePump2_Relay3 = (CheckBox) findViewById(R.id.eventAllarmePump2_Relay3);
	    // alarmRelay2 is handled the same way for the Relay2 panel.
	    RadioButton alarmRelay2 = (RadioButton) findViewById(R.id.alarmRelay2);
	    // The count is read on every call, not cached, so each call from the type listener
	    // reflects the current value.
	    int numPumps=mainActivity.getNumberofPumps();
		switch (numPumps) {
		// 0 and 1 fall through to one branch. Example: stored type 5 (Relay3) on a one-pump unit
		// becomes 3, and setInputValues then checks alarmRelay1. Types 0..3 are left as they are.
		case 0:
		case 1:
			// Only the field is lowered here. The store is updated later, when saveInputValues
			// reads the radio button that setInputValues checked for the lowered type.
			if ((_sceltaAlarmType==5)||(_sceltaAlarmType==4))
				_sceltaAlarmType=3;
			// Hiding a box does not clear it. saveInputValues still reads its state, so flags for
			// absent pumps are kept in the store and still sent.
			alarmRelay2.setVisibility(View.GONE);
			alarmSetupRelay2.setVisibility(View.GONE);
			eventAllarmePump2_Visivo.setVisibility(View.GONE);
			eventAllarmePump2_Sonoro.setVisibility(View.GONE);
			eventAllarmePump2_GSM.setVisibility(View.GONE);
			eventAllarmePump2_Relay1.setVisibility(View.GONE);
			eventAllarmePump2_Relay2.setVisibility(View.GONE);
			eventAllarmePump2_Relay3.setVisibility(View.GONE);
			alarmRelay3.setVisibility(View.GONE);
			alarmSetupRelay3.setVisibility(View.GONE);
			eventAllarmePump3_Visivo.setVisibility(View.GONE);
			eventAllarmePump3_Sonoro.setVisibility(View.GONE);
			eventAllarmePump3_GSM.setVisibility(View.GONE);
			eventAllarmePump3_Relay1.setVisibility(View.GONE);
			eventAllarmePump3_Relay2.setVisibility(View.GONE);
			eventAllarmePump3_Relay3.setVisibility(View.GONE);
			break;
		// With two pumps only Relay3 is missing, so only type 5 is lowered, to 4; Relay2 remains
		// selectable.
		case 2:
			if (_sceltaAlarmType==5)
				_sceltaAlarmType=4;
			// Every case sets all sixteen views (two relay buttons, two relay panels, twelve pump
			// boxes) explicitly. The result therefore does not depend on what an earlier call
			// left, which matters because the type listener calls this on every change.
			alarmRelay2.setVisibility(View.VISIBLE);
			alarmSetupRelay2.setVisibility(View.VISIBLE);
			eventAllarmePump2_Visivo.setVisibility(View.VISIBLE);
			eventAllarmePump2_Sonoro.setVisibility(View.VISIBLE);
			eventAllarmePump2_GSM.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay1.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay2.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay3.setVisibility(View.VISIBLE);
			// Relay3 and all six Pump3 boxes are hidden for a two-pump unit, while their stored
			// values remain.
			alarmRelay3.setVisibility(View.GONE);
			alarmSetupRelay3.setVisibility(View.GONE);
			eventAllarmePump3_Visivo.setVisibility(View.GONE);
			eventAllarmePump3_Sonoro.setVisibility(View.GONE);
			eventAllarmePump3_GSM.setVisibility(View.GONE);
			eventAllarmePump3_Relay1.setVisibility(View.GONE);
			eventAllarmePump3_Relay2.setVisibility(View.GONE);
			eventAllarmePump3_Relay3.setVisibility(View.GONE);
			break;
		// With three pumps both relay panels become VISIBLE here. The caller has to hide the
		// panels that are not selected afterward, as setInputValues and the type listener do.
		case 3:
			alarmRelay2.setVisibility(View.VISIBLE);
			alarmSetupRelay2.setVisibility(View.VISIBLE);
			eventAllarmePump2_Visivo.setVisibility(View.VISIBLE);
			eventAllarmePump2_Sonoro.setVisibility(View.VISIBLE);
			eventAllarmePump2_GSM.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay1.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay2.setVisibility(View.VISIBLE);
			eventAllarmePump2_Relay3.setVisibility(View.VISIBLE);
			// Relay3's button and panel become visible only in this case; no type is lowered,
			// since all six are valid.
			alarmRelay3.setVisibility(View.VISIBLE);
			alarmSetupRelay3.setVisibility(View.VISIBLE);
			eventAllarmePump3_Visivo.setVisibility(View.VISIBLE);
			eventAllarmePump3_Sonoro.setVisibility(View.VISIBLE);
			eventAllarmePump3_GSM.setVisibility(View.VISIBLE);
			eventAllarmePump3_Relay1.setVisibility(View.VISIBLE);
			eventAllarmePump3_Relay2.setVisibility(View.VISIBLE);
			eventAllarmePump3_Relay3.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. First the fields are filled from the store, which needs no views.
		// Then the layout is set, then setNumberOfPumps lowers the type and hides absent pumps,
		// then setInputValues checks buttons and chooses the one visible panel. The listener is
		// attached last.
		super.onCreate(savedInstanceState);
		
		// Runs before setContentView, which is possible only because this copy touches no widgets.
		copyLatestAllAlarmSettingInput();

        // From here on findViewById can find the widgets that every later step uses.
        setContentView(R.layout.alarms_settings);
        
        // Must come before setInputValues for two reasons. It lowers _sceltaAlarmType before that
        // index chooses a radio button, and it may set the Relay2 or Relay3 panel VISIBLE, which
        // setInputValues then hides unless it is the selected one.
        setNumberOfPumps();
	    
	    // Loads the widgets from the fields and leaves exactly one panel visible for a valid type.
	    setInputValues();
	    
	    // The listener is attached after setInputValues, so the radioGroup.check calls made during
	    // setup do not trigger it.
	    RadioGroup radioGroupAlarmType = (RadioGroup) findViewById(R.id.alarmTypeGroup);
	    radioGroupAlarmType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
	      // Runs on each change of alarm type. It works from checkedId, not _sceltaAlarmType, and
	      // changes only visibility; the field and the store change only when saveInputValues
	      // runs.
	      public void onCheckedChanged(RadioGroup group, int checkedId) {
	    	// The panels are looked up again on every change, not held in fields, so the handler
	    	// always uses the views of the current layout.
	    	LinearLayout alarmSetupSonoro=(LinearLayout) findViewById(R.id.linearLayoutSonoro);
	    	LinearLayout alarmSetupVisivo=(LinearLayout) findViewById(R.id.linearLayoutVisivo);
	    	LinearLayout alarmSetupGSM=(LinearLayout) findViewById(R.id.linearLayoutGSM);
	    	LinearLayout alarmSetupRelay1=(LinearLayout) findViewById(R.id.linearLayoutRelay1);
	    	LinearLayout alarmSetupRelay2=(LinearLayout) findViewById(R.id.linearLayoutRelay2);
	    	LinearLayout alarmSetupRelay3=(LinearLayout) findViewById(R.id.linearLayoutRelay3);
	    	// Called before the switch because, for 2 or 3 pumps, it turns the Relay2 and Relay3
	    	// panels VISIBLE; the switch then hides every panel but the chosen one. In the reverse
	    	// order the relay panels would stay visible next to the selection. Its lowering of
	    	// _sceltaAlarmType has no effect here.
	    	setNumberOfPumps();
	        // There is no default case. An unknown id, or -1 after the group is cleared, leaves
	        // panel visibility as setNumberOfPumps just set it.
	        switch (checkedId) {
		    	// Each case shows one panel and hides the other five, the same mapping as the
		    	// first switch in setInputValues, but keyed by radio id instead of by index.
		    	case R.id.alarmSonoro:
		    		alarmSetupSonoro.setVisibility(View.VISIBLE);
		    		alarmSetupVisivo.setVisibility(View.GONE);
		    		alarmSetupGSM.setVisibility(View.GONE);
		    		alarmSetupRelay1.setVisibility(View.GONE);
		    		alarmSetupRelay2.setVisibility(View.GONE);
		    		alarmSetupRelay3.setVisibility(View.GONE);
		    		break;
		    	case R.id.alarmVisivo:
		    		alarmSetupSonoro.setVisibility(View.GONE);
		    		alarmSetupVisivo.setVisibility(View.VISIBLE);
		    		alarmSetupGSM.setVisibility(View.GONE);
		    		alarmSetupRelay1.setVisibility(View.GONE);
		    		alarmSetupRelay2.setVisibility(View.GONE);
		    		alarmSetupRelay3.setVisibility(View.GONE);
		    		break;
		    	case R.id.alarmGSM:
		    		alarmSetupSonoro.setVisibility(View.GONE);
		    		alarmSetupVisivo.setVisibility(View.GONE);
		    		alarmSetupGSM.setVisibility(View.VISIBLE);
		    		alarmSetupRelay1.setVisibility(View.GONE);
		    		alarmSetupRelay2.setVisibility(View.GONE);
		    		alarmSetupRelay3.setVisibility(View.GONE);
		    		break;
		    	case R.id.alarmRelay1:
		    		alarmSetupSonoro.setVisibility(View.GONE);
		    		alarmSetupVisivo.setVisibility(View.GONE);
		    		alarmSetupGSM.setVisibility(View.GONE);
		    		alarmSetupRelay1.setVisibility(View.VISIBLE);
		    		alarmSetupRelay2.setVisibility(View.GONE);
		    		alarmSetupRelay3.setVisibility(View.GONE);
		    		break;
		    	case R.id.alarmRelay2:
		    		alarmSetupSonoro.setVisibility(View.GONE);
		    		alarmSetupVisivo.setVisibility(View.GONE);
		    		alarmSetupGSM.setVisibility(View.GONE);
		    		alarmSetupRelay1.setVisibility(View.GONE);
		    		alarmSetupRelay2.setVisibility(View.VISIBLE);
		    		alarmSetupRelay3.setVisibility(View.GONE);
		    		break;
		    	case R.id.alarmRelay3:
		    		alarmSetupSonoro.setVisibility(View.GONE);
		    		alarmSetupVisivo.setVisibility(View.GONE);
		    		alarmSetupGSM.setVisibility(View.GONE);
		    		alarmSetupRelay1.setVisibility(View.GONE);
		    		alarmSetupRelay2.setVisibility(View.GONE);
		    		alarmSetupRelay3.setVisibility(View.VISIBLE);
		    		break;
		    	}   	  
	      }
	    });

	}
	


	/**
	 * Only passes to Activity. The settings survive recreation through the store instead:
	 * onDestroy saves the screen into it, and the next onCreate reads it back.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		  super.onSaveInstanceState(outState);
	}

	/**
	 * This override is empty and does not call super, so the widget states kept by the default
	 * onSaveInstanceState are not restored. The widgets show what onCreate loaded from the store.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		
	}
	
	
	/**
	 * Public, void and taking one View, which is the signature Android requires for a handler
	 * named in a layout's onClick attribute. It saves the screen into the store and fields, sends
	 * the message, then closes the activity.
	 */
	public void onSaveSetupButton(View v) {
		// saveInputValues has to run before sendInputValues, because sending reads the fields that
		// saving refreshes.
		try {
			saveInputValues();
			boolean ok=sendInputValues();
			// sendInputValues always returns true, so this early return, which would keep the
			// screen open, is not reached.
			if (ok==false)
				return;			

		} 
		catch(NumberFormatException nfe) {
			
		}
		// Reached after a send, or after a NumberFormatException from either call, which the empty
		// catch swallows before still closing. finish leads to onDestroy, which runs
		// saveInputValues again and writes the same values a second time.
		finish();
		return;
	}
	
	
	/**
	 * Closes without sending. onDestroy still runs saveInputValues, so on-screen edits are written
	 * into the store even on cancel; only the message is skipped.
	 */
	public void onCancelSetupButton(View v) {
		finish();
		return;
	}
	
	@Override
	protected void onDestroy() {
		// super.onDestroy runs first, then the widgets are read into the store. This happens each
		// time the activity is destroyed, whether through save, cancel or recreation.
		super.onDestroy();
		saveInputValues();
		
	}
	
}
