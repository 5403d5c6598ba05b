/*
 * Drives Home's Instruction and Help screens through App. Each page is checked by the URL its
 * WebView last loaded and by the asset behind that URL being readable. Back from a Help sub-screen
 * finishes it and starts Help again, so each step goes on from a fresh Help. The prompt tests tick
 * and untick named prompts and count matching rows in tbl_fear or tbl_resentments.
 */
package com.dalmeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmeNex.database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Home's Instruction and Help screens: the pages they load and the two prompt lists. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	@Test
	public void instructionAndHelpPagesLoadTheirAssetsAndComeBack() throws Exception {
		Activity home = App.launch();
		App.tap(home, R.id.btn_instruction);
		Activity instruction = App.follow(home);
		assertPage(instruction, "instruction.html");
		App.tap(instruction, R.id.lnr_back);
		assertTrue(instruction.isFinishing());

		App.tap(home, R.id.btn_help);
		Activity help = App.follow(home);
		App.tap(help, R.id.btn_enter_info);
		Activity page = App.follow(help);
		assertPage(page, "how_to_enter.html");
		help = back(page);
		App.tap(help, R.id.btn_definition);
		page = App.follow(help);
		assertPage(page, "defination.html");
		assertEquals("Definitions", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
		help = back(page);
		App.tap(help, R.id.btn_resentments);
		// The resentment and fear prompt screens are only checked here for their Back, which must
		// lead to a Help screen.
		help = back(App.follow(help));
		App.tap(help, R.id.btn_fear);
		back(App.follow(help));
	}

	@Test
	public void fearPromptTickAddsFearUntickRemovesIt() {
		Activity prompts = openPrompts(R.id.btn_fear);
		// Each name is ticked, then unticked. That gives one row after the first tap and none
		// after the second, so a second tap neither duplicates the row nor leaves it behind.
		for (String name : new String[] {"abandonment", "humiliation"}) {
			tick(prompts, R.id.lrn_fearprompts, name);
			assertEquals(1, rows("tbl_fear", name));
			tick(prompts, R.id.lrn_fearprompts, name);
			assertEquals(0, rows("tbl_fear", name));
		}
	}

	@Test
	public void resentmentPromptsTickAddInstitutionsAndPrinciplesUntickRemovesThem() {
		Activity prompts = openPrompts(R.id.btn_resentments);
		// lists[t] holds names shown in the table whose container id is tables[t]; both tables
		// write to tbl_resentments.
		String[][] lists = {{"Marriage", "Government"}, {"God", "Heaven"}};
		int[] tables = {R.id.lrn_hel_institutions, R.id.lrn_hel_principles};
		for (int t = 0; t < 2; t++) {
			for (String name : lists[t]) {
				tick(prompts, tables[t], name);
				assertEquals(1, rows("tbl_resentments", name));
				tick(prompts, tables[t], name);
				assertEquals(0, rows("tbl_resentments", name));
			}
		}
	}

	private static void assertPage(Activity page, String asset) throws Exception {
		String url = shadowOf((WebView) page.findViewById(R.id.web_introducation)).getLastLoadedUrl();
		assertEquals("file:///android_asset/" + asset, url);
		try (InputStream in = page.getAssets().open(asset)) {
			// read() returns -1 on an empty asset, so this passes only when the file has a first
			// byte above zero.
			assertTrue(in.read() > 0);
		}
	}

	/** Taps the sub-screen's Back: it closes and opens Help again. */
	private static Activity back(Activity page) {
		App.tap(page, R.id.lnr_back);
		assertTrue(page.isFinishing());
		Activity help = App.follow(page);
		assertTrue(help instanceof Help);
		return help;
	}

	private static Activity openPrompts(int button) {
		Activity home = App.launch();
		App.tap(home, R.id.btn_help);
		Activity help = App.follow(home);
		App.tap(help, button);
		return App.follow(help);
	}

	/** Taps the cell of the prompt with this name and checks its tick mark follows. */
	private static void tick(Activity prompts, int table, String name) {
		ViewGroup rows = prompts.findViewById(table);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Each row holds two prompt cells, and each cell lists its clickable area, name text
			// and tick image, so a name is searched in both cells of every row.
			for (int[] cell : new int[][] {{R.id.lrn_hel_chk1, R.id.tv_hel_txt1, R.id.img_hel_img1},
					{R.id.lrn_hel_chk2, R.id.tv_hel_txt2, R.id.img_hel_img2}}) {
				View row = rows.getChildAt(i);
				if (name.equals(((TextView) row.findViewById(cell[1])).getText().toString())) {
					boolean was = ticked(row.findViewById(cell[2]));
					row.findViewById(cell[0]).performClick();
					shadowOf(Looper.getMainLooper()).idle();
					assertEquals(!was, ticked(rows.getChildAt(i).findViewById(cell[2])));
					return;
				}
			}
		}
		// Reached when no cell in either column of any row carries the name.
		throw new AssertionError("no prompt " + name);
	}

	private static boolean ticked(View img) {
		// Compares the drawable resource the background was created from with ic_check_right; any
		// other background counts as unticked.
		return shadowOf(img.getBackground()).getCreatedFromResId() == R.drawable.ic_check_right;
	}

	private static int rows(String table, String name) {
		DBAdapter dba = new DBAdapter(RuntimeEnvironment.getApplication());
		dba.open();
		// Fear names are queried with select_fearname and resentment names with select_name; only
		// the cursor's row count is used.
		int n = (table.equals("tbl_fear") ? dba.select_fearname(table, name) : dba.select_name(table, name)).getCount();
		dba.close();
		return n;
	}
}
