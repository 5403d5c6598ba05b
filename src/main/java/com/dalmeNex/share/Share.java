/*
 * Keeps app-wide state in public static fields, so any class can read or change it, and the values
 * last only as long as the process. Nothing here saves them or guards them against concurrent
 * access. The lists group text by inventory section, and the txt and img fields hold the current
 * selection, which clearSelection puts back to empty.
 */
package com.dalmeNex.share;

import android.os.Environment;

import java.util.ArrayList;

public class Share {

	/**
	 * clearSelection does not reset this one, so it keeps its value across selections until it is
	 * assigned again.
	 */
	public static String fear_main_id = "";
	public static String txt_fear_main_id = "";
	public static String txt_fear_id = "";
	/**
	 * Each of the four selection groups (txt, img2, img3, img4) pairs two id strings with a flag.
	 * Empty strings with false is the state clearSelection restores.
	 */
	public static boolean txt_fear = false;
	public static String img2_fear_main_id = "";
	public static String img2_fear_id = "";
	public static boolean img2_fear = false;
	public static String img3_fear_main_id = "";
	public static String img3_fear_id = "";
	public static boolean img3_fear = false;
	public static String img4_fear_main_id = "";
	public static String img4_fear_id = "";
	public static boolean img4_fear = false;
	/**
	 * Every list is created once when the class loads and is shared by reference. An item added
	 * from any screen is therefore seen everywhere, and a list starts over only when something
	 * clears it.
	 */
	public static ArrayList<String> fear_why = new ArrayList<String>();
	public static ArrayList<String> fear_affect = new ArrayList<String>();
	
	public static ArrayList<String> selfish1 = new ArrayList<String>();
	public static ArrayList<String> selfish2 = new ArrayList<String>();

	public static ArrayList<String> jealousy1 = new ArrayList<String>();
	public static ArrayList<String> jealousy2 = new ArrayList<String>();

	public static ArrayList<String> fault1 = new ArrayList<String>();
	public static ArrayList<String> fault2 = new ArrayList<String>();
	
	public static ArrayList<String> instead1 = new ArrayList<String>();
	public static ArrayList<String>  instead2 = new ArrayList<String>();	
	
	//******************** fear and inventory
	
	public static ArrayList<String> fear_id = new ArrayList<String>();
	public static ArrayList<String> fear_fearful = new ArrayList<String>();
	public static ArrayList<String> fear_afraid = new ArrayList<String>();
	public static ArrayList<String> fear_selfesteem = new ArrayList<String>();
	public static ArrayList<String> fear_pride = new ArrayList<String>();
	public static ArrayList<String> fear_emotional_security = new ArrayList<String>();
	public static ArrayList<String> fear_pocketbook = new ArrayList<String>();
	public static ArrayList<String> fear_ambitions = new ArrayList<String>();
	public static ArrayList<String> fear_personal_relations = new ArrayList<String>();
	public static ArrayList<String> fear_sex_relations = new ArrayList<String>();
	//*************** End
	
	
	//************* Sex Conduct
	public static ArrayList<String> sexcal_id = new ArrayList<String>();

	public static ArrayList<String> sexcal_hurt = new ArrayList<String>();

	public static ArrayList<String> sexcal_selfish = new ArrayList<String>();
	
	public static ArrayList<String> sexcal_dishonest = new ArrayList<String>();
	
	public static ArrayList<String> sexcal_inconsiderate = new ArrayList<String>();
	
	public static ArrayList<String> sexcal_jealousy = new ArrayList<String>();
	public static ArrayList<String> sexcal_suspicion = new ArrayList<String>();
	public static ArrayList<String> sexcal_bitterness = new ArrayList<String>();
	public static ArrayList<String> sexcal_fault = new ArrayList<String>();
	public static ArrayList<String> sexcal_instead = new ArrayList<String>();
	//**************** End
	
	//*********************Resentments
	public static ArrayList<String> resentments_personal_relations = new ArrayList<String>();
	public static ArrayList<String> resentments_id = new ArrayList<String>();
	public static ArrayList<String> resentments_resentful = new ArrayList<String>();
	public static ArrayList<String> resentments_angry = new ArrayList<String>();
	public static ArrayList<String> resentments_selfesteem = new ArrayList<String>();
	public static ArrayList<String> resentments_pride = new ArrayList<String>();
	public static ArrayList<String> resentments_pocketbook = new ArrayList<String>();
	public static ArrayList<String> resentments_ambitions = new ArrayList<String>();
	public static ArrayList<String> resentments_sex_relations = new ArrayList<String>();
	public static ArrayList<String> resentments_emotional_security = new ArrayList<String>();
	public static ArrayList<String> resentments_selfish = new ArrayList<String>();
	public static ArrayList<String> resentments_dishonest = new ArrayList<String>();
	public static ArrayList<String> resentments_self_seeking = new ArrayList<String>();
	public static ArrayList<String> resentments_frightened = new ArrayList<String>();
	public static ArrayList<String> resentments_inconsiderate = new ArrayList<String>();
	public static ArrayList<String> resentments_exact_nature = new ArrayList<String>();
	//************ End
	
	
	/**
	 * Clears the entry and column selected on an inventory screen. The fields are static and
	 * shared by Resentments, Fear and Sexucal.
	 */
	public static void clearSelection() {
		// All twelve fields are cleared together, so no flag is left set beside a blank id, and no
		// id is left beside a false flag.
		img2_fear_main_id = "";
		img2_fear = false;
		img2_fear_id = "";
		img3_fear_main_id = "";
		img3_fear = false;
		img3_fear_id = "";
		img4_fear_main_id = "";
		img4_fear = false;
		img4_fear_id = "";
		txt_fear_main_id = "";
		txt_fear = false;
		txt_fear_id = "";
	}

	/**
	 * This is built once at class load from the external storage root, so a later change to that
	 * root during the process is not picked up. The folder is not created here.
	 */
	public static String pdfPath = Environment
			.getExternalStorageDirectory() + "/Fourth Step Inventory/Pdf";
	
	public static String password ="";
	public static boolean change_psd = false;
	public static boolean remove_psd = false;
	public static String REMIDER_ATTR_TYPE = "";
	/**
	 * These Booleans are boxed and start non-null. If null were assigned to one, any read that
	 * unboxes it would throw a NullPointerException.
	 */
	public static  Boolean PASS_CHECK = false ;
	public static  Boolean PASS_CHECK_DEL_DATA = false;
	public static Boolean chk_lock = true;
	
	
	/**
	 * This is an inner class, not a static one, but it holds only compile-time constant strings,
	 * so they are read as Share.LOCK_STATUS.NAME without any instance.
	 */
	public class LOCK_STATUS
	{
		public static final String SEX_LOCK_2 = "sex_lock_2";
		public static final String SEX_LOCK_3 = "sex_lock_3";
		public static final String SEX_LOCK_4= "sex_lock_4";
		
		public static final String RES_LOCK_2 = "res_lock_2";
		public static final String RES_LOCK_3 = "res_lock_3";
		public static final String RES_LOCK_4 = "res_lock_4";
		
		public static final String FEA_LOCK_2 = "fea_lock_2";
		public static final String FEA_LOCK_3 = "fea_lock_3";
	}
	
}
