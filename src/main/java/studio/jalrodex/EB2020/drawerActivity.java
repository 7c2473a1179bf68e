/*
 * Base screen with a toolbar and a navigation drawer; subclasses supply their own content.
 * setContentView ignores the id it is given: it inflates the drawer layout and puts a content
 * layout, chosen by the subclass's simple name, into the drawer's frame. Picking a drawer item
 * only stores an Intent in a field. The drawer listener starts that Intent once the drawer has
 * fully closed, then clears it. The options menu is also chosen by class name, and its icons are
 * tinted.
 */
package studio.jalrodex.EB2020;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class drawerActivity extends baseActivity {
	Toolbar toolbar;
	DrawerLayout drawerLayout;
	NavigationView navView;
	View headerView;
	ImageView logoImage;
	protected FrameLayout frameLayout;
	/**
	 * Pending navigation target, set by the item listener and used up in onDrawerClosed; null
	 * means there is nothing to start.
	 */
	Intent intent;

	/**
	 * Receives the response text from fetchData. It does nothing here, so a subclass that starts a
	 * fetch overrides it.
	 */
	public void onFinish(String output) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes through the override below, which does not read this id and always builds the
		// drawer root plus the subclass content.
		setContentView(R.layout.activity_drawer);
		// The frame can only be found after setContentView has attached the inflated hierarchy.
		frameLayout = findViewById(R.id.frame_content);
		configureToolbar();
		configureNavigationDrawer();
	}

	private void configureToolbar() {
		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(getResources().getColor(R.color.colorSecondary));
		setSupportActionBar(toolbar);
		ActionBar actionbar = getSupportActionBar();

		// The menu icon takes the place of the up arrow, and onOptionsItemSelected treats
		// android.R.id.home as opening the drawer rather than navigating up.
		Drawable upArrow = getResources().getDrawable(R.drawable.baseline_menu_black_18dp);
		// SRC_ATOP keeps the icon's shape but fills it with the secondary color.
		upArrow.setColorFilter(getResources().getColor(R.color.colorSecondary), PorterDuff.Mode.SRC_ATOP);
		actionbar.setHomeAsUpIndicator(upArrow);
		actionbar.setDisplayHomeAsUpEnabled(true);
	}

	private void configureNavigationDrawer() {
		// Get DrawerLayout
		drawerLayout = findViewById(R.id.layout_drawer);
		//no swipe gesture; the drawer is opened from the toolbar button
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// Configure NavigationView
		navView = findViewById(R.id.nav_view);
		// Header index 0 requires the navigation view to declare at least one header.
		headerView = navView.getHeaderView(0);
		logoImage = headerView.findViewById(R.id.logo);
		logoImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.eurobowl.eu/2020/default.asp?p=1"));
				// Hands the page to whichever app on the device handles ACTION_VIEW for that URI.
				startActivity(browserIntent);
			}
		});

		navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				int id = item.getItemId();
				if (id == R.id.timer) {
					//set relevant activity for timer
					if (Timer.appRunning) {
						intent = new Intent(getApplicationContext(), Timer.class);
					} else {
						intent = new Intent(getApplicationContext(), TimerSetup.class);

					}
				} else if (id == R.id.skills) {
					intent = new Intent(getApplicationContext(), Skills.class);
				} else if (id == R.id.pass_template) {
					intent = new Intent(getApplicationContext(), PassTemplate.class);
				} else if (id == R.id.settings) {
					intent = new Intent(getApplicationContext(), Settings.class);
				} else if (id == R.id.kick_off) {
					intent = new Intent(getApplicationContext(), KickOff.class);
				} else if (id == R.id.weather) {
					intent = new Intent(getApplicationContext(), Weather.class);
				} else if (id == R.id.injury) {
					intent = new Intent(getApplicationContext(), Injury.class);
				} else if (id == R.id.ranking) {
					intent = new Intent(getApplicationContext(), Ranking.class);
				}else if (id == R.id.about) {
					intent = new Intent(getApplicationContext(), About.class);
				}
				else {
					// Any item not matched above leads to MainActivity.
					intent = new Intent(getApplicationContext(), MainActivity.class);
				}
				// REORDER_TO_FRONT brings an existing instance of the target screen forward
				// instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Nothing starts here. The Intent waits for onDrawerClosed, so the screen changes
				// only after the drawer finishes closing, and returning true marks the item as
				// handled.
				drawerLayout.closeDrawers();

				return true;

			}
		});

		//configure start activity after drawer is closed
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(@NonNull View view, float v) {

			}

			@Override
			public void onDrawerOpened(@NonNull View view) {

			}

			@Override
			public void onDrawerClosed(@NonNull View view) {
				// The choice is dropped once started, so closing the drawer without a new choice
				// starts nothing.
				if (intent != null) {
					startActivity(intent);
					intent = null;
				}
			}

			@Override
			public void onDrawerStateChanged(int i) {

			}
		});
		// hide ranking if no pl
		Menu menu = navView.getMenu();
		// The ranking item is visible only when the stored locale is exactly pl.
		if(localeManager.getLocale(this).contentEquals("pl")) {
			menu.findItem(R.id.ranking).setVisible(true);
		}else{
			menu.findItem(R.id.ranking).setVisible(false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Matched on simple class name, ignoring case, so a renamed subclass falls back to the
		// main toolbar menu.
		if (getClass().getSimpleName().equalsIgnoreCase("PassTemplate"))
			getMenuInflater().inflate(R.menu.pass_toolbar, menu);
		else if (getClass().getSimpleName().equalsIgnoreCase("Skills"))
			getMenuInflater().inflate(R.menu.skill_toolbar, menu);
		else if (getClass().getSimpleName().equalsIgnoreCase("Ranking"))
			getMenuInflater().inflate(R.menu.ranking_toolbar, menu);
		else
			getMenuInflater().inflate(R.menu.main_toolbar, menu);

		for(int i = 0; i < menu.size(); i++){
			// setOptionalIconsVisible makes icons show in the overflow menu as well; it exists
			// only on MenuBuilder, so other Menu types skip it.
			if(menu instanceof MenuBuilder){
				((MenuBuilder)menu).setOptionalIconsVisible(true);
			}
			MenuItem mi = menu.getItem(i);

			//tint the item icon
			Drawable drawable = mi.getIcon();
			// Items without an icon are left as they are.
			if(drawable != null) {
				drawable.setColorFilter(getResources().getColor(R.color.colorSecondary), PorterDuff.Mode.SRC_ATOP);
				mi.setIcon(drawable);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home button acts. Returning true for every item consumes it, so subclasses that
		// override this must handle their own items first.
		switch (item.getItemId()) {
			case android.R.id.home:
				drawerLayout.openDrawer(GravityCompat.START);
		}
		return true;
	}


	@Override
	public void setContentView(int layoutResID) {
		ViewGroup mContainer;

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the drawer layout is always the root and subclasses choose
		// their content only through their class name.
		View mFinalView = mInflater.inflate(R.layout.activity_drawer, null);
		mContainer = mFinalView.findViewById(R.id.frame_content);
		// The content is attached into frame_content by subclass name; a class not listed here
		// gets an empty frame.
		if (getClass().getSimpleName().equalsIgnoreCase("MainActivity"))
				getLayoutInflater().inflate(R.layout.activity_main, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("PassTemplate"))
				getLayoutInflater().inflate(R.layout.activity_pass_template, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Skills"))
				getLayoutInflater().inflate(R.layout.activity_skills, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("TimerSetup"))
				getLayoutInflater().inflate(R.layout.activity_timer_setup, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Timer"))
				getLayoutInflater().inflate(R.layout.activity_timer, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Settings"))
				getLayoutInflater().inflate(R.layout.activity_settings, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("KickOff"))
				getLayoutInflater().inflate(R.layout.activity_kick_off, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Weather"))
				getLayoutInflater().inflate(R.layout.activity_weather, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Injury"))
				getLayoutInflater().inflate(R.layout.activity_injury, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("Ranking"))
				getLayoutInflater().inflate(R.layout.activity_ranking, mContainer, true);
			else if (getClass().getSimpleName().equalsIgnoreCase("About"))
				getLayoutInflater().inflate(R.layout.activity_about, mContainer, true);

		super.setContentView(mFinalView);
	}


}
