/*
 * Runs a section menu for the web view. updateForUrl matches the current page against the menu
 * group urls. It shows up to three item titles of the matched group in a rounded bar pinned to the
 * bottom of swipe_container, and adds a chevron when the group has more items. showDialog opens a
 * bottom sheet that populateRows fills with every item of that group as cards in two to four
 * columns. currentSection must first be set by updateForUrl. A change of group drops the cached
 * sheet views so the next showDialog builds a new dialog in the new group's colors, and an empty
 * rowIds tells showDialog to rebuild the grid.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.collections.IndexChecks;
import app.graphics.ColorBlend;
import app.internal.NullChecks;
import app.theme.ThemeUtils;
import app.webview.AppConfig;
import app.webview.FilesClickListener;
import app.webview.MenuData;
import app.webview.MenuGroup;
import app.webview.MenuItem;
import app.webview.VideoClickListener;
import app.webview.UrlUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.skillonelms.com.R;
import com.web2native.MainActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BottomSheetMenu {
	public static final Companion Companion = new Companion();
	public final Context context;
	public final AppConfig appConfig;
	/**
	 * View ids of the column layouts now inside menusLayout, from left to right; an empty list
	 * means no grid exists for the current dialog, and the dismiss listener empties it.
	 */
	public final ArrayList<Integer> rowIds;
	public BottomSheetDialog dialog;
	/**
	 * Doubles as the marker that a dialog has been built: showDialog builds a new one only while
	 * this is null, so setting it to null forces a rebuild.
	 */
	public ConstraintLayout bottomSheetLayout;
	/**
	 * Label bar created once by updateForUrl and reused on every later call, with its children
	 * replaced each time.
	 */
	public LinearLayout rootLayout;
	public LinearLayout menusLayout;
	/**
	 * Group whose items and colors the bar and the sheet use; set by updateForUrl and read with a
	 * null check by each builder.
	 */
	public MenuGroup currentSection;
	/**
	 * Position in appConfig.menu.groups of the group last matched, -1 until one matches; a change
	 * of this value resets the cached sheet.
	 */
	public int selectedIndex;
	/**
	 * Set once the window flags are applied to the current dialog, and cleared together with
	 * bottomSheetLayout when the group changes.
	 */
	public boolean edgeToEdgeApplied;

	public BottomSheetMenu(
			Context context,
			AppConfig appConfig
	) {
		NullChecks.checkNotNullParameter(context,
				"context");
		NullChecks.checkNotNullParameter(appConfig,
				"appConfig");
		this.context = context;
		this.appConfig = appConfig;
		this.rowIds = new ArrayList<Integer>();
		this.selectedIndex = -1;
	}

	/**
	 * Opens the sheet for the given menu. With no cached layout it builds a dialog, looks up the
	 * handle (dash) and menus views, colors them from currentSection and installs the dismiss
	 * listener. On every call it then expands the sheet and either builds the grid or shows the
	 * existing dialog again.
	 */
	public static void showDialog(BottomSheetMenu bottomSheetMenu) {
		NullChecks.checkNotNullParameter(bottomSheetMenu,
				"this$0");
		if (bottomSheetMenu.bottomSheetLayout == null) {
			BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
					bottomSheetMenu.context,
					0);
			bottomSheetMenu.dialog = bottomSheetDialog;
			bottomSheetDialog.setContentView(R.layout.bottom_sheet);
			Dialog shownDialog = bottomSheetMenu.dialog;
			NullChecks.checkNotNull(shownDialog);
			shownDialog.show();
			Dialog layoutDialog = bottomSheetMenu.dialog;
			NullChecks.checkNotNull(layoutDialog);
			bottomSheetMenu.bottomSheetLayout = (ConstraintLayout) layoutDialog.findViewById(
					R.id.bottomSheetLayout);
			Dialog menusDialog = bottomSheetMenu.dialog;
			NullChecks.checkNotNull(menusDialog);
			// bottom_sheet must contain menus_layout and dash, since these null checks throw
			// without them; a missing bottomSheetLayout only skips the coloring below.
			View menusView = menusDialog.findViewById(
					R.id.menus_layout);
			NullChecks.checkNotNull(menusView);
			bottomSheetMenu.menusLayout = (LinearLayout) menusView;
			Dialog dashDialog = bottomSheetMenu.dialog;
			NullChecks.checkNotNull(dashDialog);
			View dashView = dashDialog.findViewById(
					R.id.dash);
			NullChecks.checkNotNull(dashView);
			// Window setup runs once per dialog built; a section change clears the flag with the sheet.
			if (!bottomSheetMenu.edgeToEdgeApplied) {
				Dialog dialog = bottomSheetMenu.dialog;
				NullChecks.checkNotNull(dialog);
				Window window = dialog.getWindow();
				NullChecks.checkNotNull(window);
				// Hides the status and navigation bars for the sheet's window; sticky immersive
				// mode lets them reappear briefly after a swipe and then hide again.
				window.setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
				window.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				window.setStatusBarColor(bottomSheetMenu.context.getResources().getColor(
						android.R.color.transparent));
				window.setNavigationBarColor(bottomSheetMenu.context.getResources().getColor(
						android.R.color.transparent));
				// On API 30 and up, an insets listener consumes the system insets; on 28 and 29
				// the display cutout mode is set to short edges instead.
				if (Build.VERSION.SDK_INT >= 30) {
					try {
						window.getDecorView().setOnApplyWindowInsetsListener(
								BottomSheetMenu::onApplyInsets);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (Build.VERSION.SDK_INT >= 28) {
					WindowManager.LayoutParams attributes = window.getAttributes();
					attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
					window.setAttributes(attributes);
				}
				bottomSheetMenu.edgeToEdgeApplied = true;
			}
			if (bottomSheetMenu.bottomSheetLayout != null) {
				MenuGroup menuGroup = bottomSheetMenu.currentSection;
				NullChecks.checkNotNull(menuGroup);
				String string = menuGroup.textColor;
				NullChecks.checkNotNull(string);
				// The dash is the group text color blended 10% toward black. Integer.toHexString
				// gives eight digits when alpha is 0x10 or more, and substring(2) drops the alpha
				// pair: an opaque 0xFF2E7D32 gives "ff2e7d32" and then "#2e7d32".
				String hexString = Integer.toHexString(
						ColorBlend.blend(
								Color.parseColor(
										string),
								Color.BLACK,
								0.1f));
				NullChecks.checkNotNullExpressionValue(hexString,
						"toHexString(...)");
				String substring = hexString.substring(2);
				NullChecks.checkNotNullExpressionValue(substring,
						"substring(...)");
				dashView.setBackground(bottomSheetMenu.roundedBackground(
						45.0f,
						"#" + substring));
				View view = bottomSheetMenu.bottomSheetLayout;
				NullChecks.checkNotNull(view);
				MenuGroup backgroundGroup = bottomSheetMenu.currentSection;
				NullChecks.checkNotNull(backgroundGroup);
				view.setBackgroundColor(Color.parseColor(
						backgroundGroup.backgroundColor));
			}
			Dialog dismissDialog = bottomSheetMenu.dialog;
			NullChecks.checkNotNull(dismissDialog);
			// Dismissing the sheet empties rowIds, so the next call rebuilds the cards instead of
			// reusing the old grid.
			dismissDialog.setOnDismissListener(new ClearOnDismissListener(bottomSheetMenu));
		}
		BottomSheetDialog expandedDialog = bottomSheetMenu.dialog;
		NullChecks.checkNotNull(expandedDialog);
		// Expanded on every call so the sheet opens at full height rather than at its peek height.
		expandedDialog.getBehavior().setState(
				BottomSheetBehavior.STATE_EXPANDED);
		// No column ids means no grid for this dialog yet; populateRows builds it and shows the
		// dialog itself, so the early return avoids a second show.
		if (bottomSheetMenu.rowIds.size() == 0) {
			bottomSheetMenu.populateRows();
			return;
		}
		Dialog reshownDialog = bottomSheetMenu.dialog;
		NullChecks.checkNotNull(reshownDialog);
		reshownDialog.show();
	}

	/**
	 * Insets listener for the sheet's decor view on API 30 and up; it returns the insets with
	 * their system window part marked consumed.
	 */
	public static WindowInsets onApplyInsets(
			View view,
			WindowInsets windowInsets
	) {
		NullChecks.checkNotNullParameter(view,
				"v");
		NullChecks.checkNotNullParameter(windowInsets,
				"insets");
		if (Build.VERSION.SDK_INT >= 28) {
			view.getWindowInsetsController();
		}
		return windowInsets.consumeSystemWindowInsets();
	}

	/**
	 * Rebuilds the card grid from currentSection. It removes the old columns and ids, picks a
	 * column count from the orientation and the item count, and adds equal-width vertical columns.
	 * It then deals the items into those columns and shows the dialog. When currentSection or
	 * menusLayout is null, the old grid is cleared and nothing new is built or shown.
	 */
	public final void populateRows() {
		int columns;
		int fewerColumns;
		ViewGroup oldMenusLayout = this.menusLayout;
		if (oldMenusLayout != null) {
			oldMenusLayout.removeAllViews();
		}
		this.rowIds.clear();
		MenuGroup menuGroup = this.currentSection;
		if (menuGroup != null) {
			List<MenuItem> list = menuGroup.items;
			NullChecks.checkNotNull(list);
			int itemCount = list.size();
			if (MainActivity.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				columns = 4;
				fewerColumns = 3;
			} else {
				columns = 3;
				fewerColumns = 2;
			}
			// Divisible counts keep the wider grid. Otherwise the narrower one is used if it
			// divides evenly or leaves the same remainder while fitting in six rows, or if its own
			// remainder is at least as large. Portrait: 4 items (4%3=1, 4%2=0) give 2; 5 items (2
			// and 1) keep 3; 7 items (1 and 1, 7 is at most 12) give 2; 14 items (2 and 0, but 14
			// exceeds 12) keep 3.
			int remainder = itemCount % columns;
			if (remainder != 0) {
				int fewerRemainder = itemCount % fewerColumns;
				if ((fewerRemainder == 0 || fewerRemainder == remainder) && itemCount <= fewerColumns * 6) {
					columns = fewerColumns;
				} else if (remainder <= fewerRemainder) {
					if (remainder > fewerRemainder) {
						columns = 3;
					} else {
						columns = fewerColumns;
					}
				}
			}
			if (this.menusLayout != null) {
				for (int column = 0; column < columns; column++) {
					LinearLayout columnLayout = new LinearLayout(this.context);
					columnLayout.setId(View.generateViewId());
					this.rowIds.add(columnLayout.getId());
					columnLayout.setPadding(
							dpToPx(1),
							0,
							dpToPx(1),
							0);
					columnLayout.setOrientation(LinearLayout.VERTICAL);
					// Zero width with weight 1 splits menusLayout's width equally among the
					// columns; -2 is WRAP_CONTENT for the height.
					LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
							0,
							-2);
					columnParams.weight = 1.0f;
					columnLayout.setLayoutParams(columnParams);
					ViewGroup menusGroup = this.menusLayout;
					NullChecks.checkNotNull(menusGroup);
					menusGroup.addView(columnLayout);
				}
				if (this.rowIds.size() != 0) {
					MenuGroup countSection = this.currentSection;
					NullChecks.checkNotNull(countSection);
					List<MenuItem> countedItems = countSection.items;
					NullChecks.checkNotNull(countedItems);
					int itemTotal = countedItems.size();
					int rowIndex = 0;
					// Items are dealt round-robin, item i into column i % columns: 5 items in 3
					// columns put items 0 and 3, 1 and 4, and 2 into the columns.
					for (int itemIndex = 0; itemIndex < itemTotal; itemIndex++) {
						View menusView = this.menusLayout;
						NullChecks.checkNotNull(menusView);
						LinearLayout targetColumn = (LinearLayout) menusView.findViewById(
								this.rowIds.get(rowIndex).intValue());
						rowIndex++;
						if (this.rowIds.size() == rowIndex) {
							rowIndex = 0;
						}
						MenuGroup itemSection = this.currentSection;
						NullChecks.checkNotNull(itemSection);
						List<MenuItem> sectionItems = itemSection.items;
						NullChecks.checkNotNull(sectionItems);
						MenuItem menuItem = sectionItems.get(itemIndex);
						CardView cardView = new CardView(this.context, null);
						cardView.setRadius(10.0f);
						cardView.setElevation(3.0f);
						int cardColor;
						MenuGroup colorSection = this.currentSection;
						NullChecks.checkNotNull(colorSection);
						String sectionBackground = colorSection.backgroundColor;
						NullChecks.checkNotNull(sectionBackground);
						// Exact string comparison: only the literal "#000000" lightens the cards
						// 10% toward white. Any other value, including other spellings of black,
						// darkens them 10% toward black.
						if (NullChecks.areEqual(
								sectionBackground,
								"#000000")) {
							MenuGroup darkSection = this.currentSection;
							NullChecks.checkNotNull(darkSection);
							String darkBackground = darkSection.backgroundColor;
							NullChecks.checkNotNull(darkBackground);
							cardColor = ColorBlend.blend(
									Color.parseColor(
											darkBackground),
									Color.WHITE,
									0.1f);
						} else {
							MenuGroup lightSection = this.currentSection;
							NullChecks.checkNotNull(lightSection);
							String lightBackground = lightSection.backgroundColor;
							NullChecks.checkNotNull(lightBackground);
							cardColor = ColorBlend.blend(
									Color.parseColor(
											lightBackground),
									Color.BLACK,
									0.1f);
						}
						cardView.setCardBackgroundColor(cardColor);
						cardView.setOnClickListener(
								new ItemClickListener(
										menuItem,
										this));
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								-1,
								dpToPx(52));
						cardParams.setMargins(
								dpToPx(3),
								dpToPx(3),
								dpToPx(3),
								dpToPx(6));
						cardView.setLayoutParams(cardParams);
						LinearLayout contentLayout = new LinearLayout(this.context);
						contentLayout.setId(View.generateViewId());
						contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
								-1,
								-1));
						contentLayout.setOrientation(LinearLayout.HORIZONTAL);
						contentLayout.setPadding(
								dpToPx(6),
								dpToPx(3),
								dpToPx(3),
								dpToPx(3));
						contentLayout.setGravity(Gravity.CENTER_VERTICAL);
						CardView iconCard = new CardView(this.context, null);
						iconCard.setLayoutParams(new LinearLayout.LayoutParams(
								dpToPx(29),
								dpToPx(29)));
						iconCard.setRadius(45.0f);
						iconCard.setCardElevation(0.0f);
						iconCard.setElevation(0.0f);
						iconCard.setCardBackgroundColor(Color.TRANSPARENT);
						String icon = menuItem.icon;
						// A null or empty icon path falls back to a letter tile on an icon card
						// filled with the group text color, the reverse of the title colors.
						if (icon == null || NullChecks.areEqual(
								icon,
								"")) {
							TextView letterTile = createLetterTile(menuItem);
							MenuGroup tileSection = this.currentSection;
							NullChecks.checkNotNull(tileSection);
							String tileColor = tileSection.textColor;
							NullChecks.checkNotNull(tileColor);
							iconCard.setCardBackgroundColor(Color.parseColor(
									tileColor));
							iconCard.addView(letterTile);
						} else {
							ImageView imageView = new ImageView(this.context);
							imageView.setScaleType(ImageView.ScaleType.FIT_XY);
							LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
									dpToPx(30),
									dpToPx(30));
							imageParams.setMargins(
									-1,
									-1,
									0,
									0);
							imageView.setLayoutParams(imageParams);
							iconCard.addView(imageView);
							try {
								// The icon is a path inside the app assets; an exception while
								// opening or reading it is handled by the letter-tile fallback
								// below.
								InputStream open = this.context.getAssets().open(
										menuItem.icon);
								NullChecks.checkNotNullExpressionValue(open,
										"open(...)");
								imageView.setImageDrawable(Drawable.createFromStream(
										open,
										null));
								open.close();
							} catch (Exception unused) {
								// Fall back to a letter tile when the asset cannot be loaded
								TextView fallbackTile = createLetterTile(menuItem);
								MenuGroup fallbackSection = this.currentSection;
								NullChecks.checkNotNull(fallbackSection);
								String fallbackColor = fallbackSection.textColor;
								NullChecks.checkNotNull(fallbackColor);
								iconCard.setCardBackgroundColor(Color.parseColor(
										fallbackColor));
								iconCard.addView(fallbackTile);
							}
						}
						contentLayout.addView(iconCard);
						TextView titleView = new TextView(this.context);
						titleView.setText(menuItem.title);
						titleView.setTextSize(13.0f);
						titleView.setMaxLines(2);
						titleView.setGravity(Gravity.CENTER_VERTICAL);
						MenuGroup titleSection = this.currentSection;
						NullChecks.checkNotNull(titleSection);
						titleView.setTextColor(Color.parseColor(
								titleSection.textColor));
						// Zero width with weight 1 gives the title the space left after the 29dp
						// icon and its 6dp margin, wrapping to at most two lines.
						LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
								0,
								-1);
						titleParams.setMargins(
								dpToPx(6),
								0,
								0,
								0);
						titleParams.weight = 1.0f;
						titleView.setLayoutParams(titleParams);
						contentLayout.addView(titleView);
						cardView.addView(contentLayout);
						targetColumn.addView(cardView);
					}
					Dialog dialog = this.dialog;
					NullChecks.checkNotNull(dialog);
					// The dialog is shown only after every card is attached.
					dialog.show();
				}
			}
		}
	}

	/**
	 * Builds a centered bold letter for an icon tile: the first character of the item title, or no
	 * text for a null title, colored with the group background so it contrasts with the
	 * text-colored card behind it.
	 */
	public final TextView createLetterTile(MenuItem menuItem) {
		TextView textView = new TextView(this.context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				-1,
				-1));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(16.0f);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		String title = menuItem.title;
		textView.setText(title != null ? title.substring(
				0,
				1) : null);
		MenuGroup menuGroup = this.currentSection;
		NullChecks.checkNotNull(menuGroup);
		textView.setTextColor(Color.parseColor(
				menuGroup.backgroundColor));
		return textView;
	}


	/**
	 * Takes the page now in the web view and the pixel height of a bar beneath it. If the page
	 * matches no group, the label bar is hidden. Otherwise it makes that group current, colors and
	 * lifts the bar, and fills it with item labels.
	 */
	public final void updateForUrl(
			String currentUrl,
			int bottomBarHeight
	) {
		NullChecks.checkNotNullParameter(
				currentUrl,
				"currentUrl");
		String url;
		// Created on the first call, hidden until a group matches. swipe_container must be a
		// ConstraintLayout or the cast throws.
		if (this.rootLayout == null) {
			LinearLayout linearLayout = new LinearLayout(this.context);
			linearLayout.setPadding(
					dpToPx(20),
					0,
					dpToPx(20),
					0);
			linearLayout.setVisibility(View.GONE);
			linearLayout.setGravity(Gravity.CENTER);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setId(View.generateViewId());
			this.rootLayout = linearLayout;
			ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
					-2,
					dpToPx(40));
			View barForParams = this.rootLayout;
			NullChecks.checkNotNull(barForParams);
			barForParams.setLayoutParams(layoutParams);
			View swipeContainer = MainActivity.instance.findViewById(
					R.id.swipe_container);
			ConstraintLayout constraintLayout = (ConstraintLayout) swipeContainer;
			constraintLayout.addView(this.rootLayout);
			ConstraintSet constraintSet = new ConstraintSet();
			constraintSet.clone(constraintLayout);
			View barForBottom = this.rootLayout;
			NullChecks.checkNotNull(barForBottom);
			// ConstraintSet sides 4, 1 and 2 are BOTTOM, LEFT and RIGHT. The bar sits on the
			// container's bottom edge, and with both sides pinned and a wrapping width it is
			// centered horizontally.
			constraintSet.connect(
					barForBottom.getId(),
					4,
					constraintLayout.getId(),
					4,
					0);
			View barForLeft = this.rootLayout;
			NullChecks.checkNotNull(barForLeft);
			constraintSet.connect(
					barForLeft.getId(),
					1,
					constraintLayout.getId(),
					1,
					0);
			View barForRight = this.rootLayout;
			NullChecks.checkNotNull(barForRight);
			constraintSet.connect(
					barForRight.getId(),
					2,
					constraintLayout.getId(),
					2,
					0);
			constraintSet.applyTo(constraintLayout);
		}
		ViewGroup viewGroup = this.rootLayout;
		NullChecks.checkNotNull(viewGroup);
		viewGroup.removeAllViews();
		MenuData menuData = this.appConfig.menu;
		NullChecks.checkNotNull(menuData);
		List<MenuGroup> list = menuData.groups;
		// One entry per group in order, so positions match menu.groups; String.valueOf turns a
		// null group or url into the text "null".
		ArrayList arrayList = new ArrayList();
		if (list != null) {
			for (MenuGroup menuGroup : list) {
				if (menuGroup != null) {
					url = menuGroup.url;
				} else url = null;
				arrayList.add(String.valueOf(url));
			}
		}
		int indexOfUrl = ThemeUtils.indexOfUrl(
				currentUrl,
				arrayList);
		if (arrayList.size() == 0 || indexOfUrl == -1) {
			View hiddenBar = this.rootLayout;
			NullChecks.checkNotNull(hiddenBar);
			hiddenBar.setVisibility(View.GONE);
			return;
		}
		int previousIndex = this.selectedIndex;
		// A different group invalidates the cached sheet. Clearing bottomSheetLayout and
		// edgeToEdgeApplied makes showDialog build and style a new dialog, and clearing rowIds
		// forces a new grid. If menusLayout is still null, no sheet exists yet and only the index
		// is recorded.
		if (previousIndex != indexOfUrl) {
			ViewGroup oldMenusLayout = this.menusLayout;
			if (oldMenusLayout != null) {
				this.bottomSheetLayout = null;
				this.edgeToEdgeApplied = false;
				oldMenusLayout.removeAllViews();
				this.rowIds.clear();
			}
			this.selectedIndex = indexOfUrl;
		}
		View barView = this.rootLayout;
		NullChecks.checkNotNull(barView);
		List<MenuGroup> backgroundGroups = this.appConfig.menu.groups;
		NullChecks.checkNotNull(backgroundGroups);
		MenuGroup backgroundGroup = backgroundGroups.get(
				indexOfUrl);
		String backgroundColor = backgroundGroup != null ? backgroundGroup.backgroundColor : null;
		NullChecks.checkNotNull(backgroundColor);
		barView.setBackground(
				roundedBackground(
						90.0f,
						backgroundColor));
		barView.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams barParams = barView.getLayoutParams();
		NullChecks.checkNotNullExpressionValue(barParams,
				"getLayoutParams(...)");
		if (barParams instanceof ViewGroup.MarginLayoutParams) {
			// A configured bottomMargin is used as pixels with no dp conversion; otherwise the
			// default is 10dp. For pages UrlUtils.isUrl accepts, 53dp is added too. At density 2
			// with no bottomMargin and bottomBarHeight 0: 20 + 106 = 126 px, otherwise 20 px.
			Integer valueOf = this.appConfig.menu.groups.get(
					indexOfUrl).bottomMargin != null
					? this.appConfig.menu.groups.get(
					indexOfUrl).bottomMargin
					: Integer.valueOf(dpToPx(10));
			if (UrlUtils.isUrl(currentUrl)) {
				ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) barParams;
				NullChecks.checkNotNull(valueOf);
				marginLayoutParams.setMargins(
						0,
						0,
						0,
						valueOf + dpToPx(53) + bottomBarHeight);
			} else {
				ViewGroup.MarginLayoutParams plainMarginParams = (ViewGroup.MarginLayoutParams) barParams;
				NullChecks.checkNotNull(valueOf);
				int intValue = valueOf;
				plainMarginParams.setMargins(
						0,
						0,
						0,
						intValue + bottomBarHeight);
			}
			NullChecks.checkNotNull(barView);
			// Setting the params back makes the view apply the changed bottom margin.
			barView.setLayoutParams(barParams);
		}
		NullChecks.checkNotNull(viewGroup);
		MenuData sectionMenu = this.appConfig.menu;
		NullChecks.checkNotNull(sectionMenu);
		List<MenuGroup> sectionGroups = sectionMenu.groups;
		NullChecks.checkNotNull(sectionGroups);
		MenuGroup selectedGroup = sectionGroups.get(indexOfUrl);
		NullChecks.checkNotNull(selectedGroup);
		// Only from here on do showDialog and populateRows see the matched group.
		this.currentSection = selectedGroup;
		List<MenuGroup> itemGroups = this.appConfig.menu.groups;
		NullChecks.checkNotNull(itemGroups);
		MenuGroup itemsGroup = itemGroups.get(
				indexOfUrl);
		List<MenuItem> items = null;
		if (itemsGroup != null) {
			items = itemsGroup.items;
		}
		NullChecks.checkNotNull(items);
		// The first three items become labels, with a "|" before the second and third. Reaching a
		// fourth item adds the chevron and returns, leaving the rest for the sheet.
		Iterator<MenuItem> it = items.iterator();
		int index = 0;
		while (it.hasNext()) {
			int nextIndex = index + 1;
			if (index < 0) {
				IndexChecks.throwIndexOverflow();
			}
			MenuItem menuItem = it.next();
			if (index > 2) {
				// More than three items: show a button that opens the full sheet
				ImageView imageView = new ImageView(
						MainActivity.instance);
				imageView.setPadding(
						0,
						dpToPx(2),
						0,
						dpToPx(2));
				imageView.setImageResource(R.drawable.chevron_up);
				MenuGroup chevronSection = this.currentSection;
				NullChecks.checkNotNull(chevronSection);
				String chevronBackground = chevronSection.backgroundColor;
				NullChecks.checkNotNull(chevronBackground);
				// Chevron background is the group background blended 20% toward white, with the
				// alpha pair dropped as for the dash; the icon is tinted with the text color.
				String hexString = Integer.toHexString(
						ColorBlend.blend(
								Color.parseColor(
										chevronBackground),
								Color.WHITE,
								0.2f));
				NullChecks.checkNotNullExpressionValue(hexString,
						"toHexString(...)");
				String substring = hexString.substring(2);
				NullChecks.checkNotNullExpressionValue(substring,
						"substring(...)");
				imageView.setBackground(roundedBackground(
						45.0f,
						"#" + substring));
				imageView.setOnClickListener(
						new VideoClickListener(
								this,
								2));
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						dpToPx(25),
						dpToPx(25)));
				MenuGroup chevronTint = this.currentSection;
				NullChecks.checkNotNull(chevronTint);
				imageView.setColorFilter(Color.parseColor(
						chevronTint.textColor));
				viewGroup.addView(imageView);
				return;
			}
			if (index > 0) {
				TextView textView = new TextView(
						MainActivity.instance);
				textView.setText("|");
				textView.setTypeface(null,
						Typeface.BOLD);
				textView.setPadding(
						dpToPx(2),
						0,
						dpToPx(2),
						0);
				MenuGroup separatorSection = this.currentSection;
				NullChecks.checkNotNull(separatorSection);
				String separatorBackground = separatorSection.backgroundColor;
				NullChecks.checkNotNull(separatorBackground);
				textView.setTextColor(ColorBlend.blend(
						Color.parseColor(
								separatorBackground),
						Color.WHITE,
						0.2f));
				viewGroup.addView(textView);
			}
			TextView itemView = new TextView(
					MainActivity.instance);
			String title = menuItem.title;
			// The null check throws for an item without a title.
			NullChecks.checkNotNull(title != null ? title.length() : null);
			String label;
			// With more than two items, titles over 14 characters are cut to 11 plus "..":
			// "Assignments Due" (15) becomes "Assignments..". With one or two items the full title
			// stays on a single line.
			if (title.length() > 14) {
				MenuGroup labelSection = this.currentSection;
				NullChecks.checkNotNull(labelSection);
				List<MenuItem> labelItems = labelSection.items;
				NullChecks.checkNotNull(labelItems);
				if (labelItems.size() > 2) {
					String shortened = menuItem.title.substring(
							0,
							11);
					NullChecks.checkNotNullExpressionValue(shortened,
							"substring(...)");
					label = shortened + "..";
				} else {
					label = menuItem.title;
				}
			} else {
				label = menuItem.title;
			}
			itemView.setText(label);
			itemView.setHeight(-1);
			itemView.setGravity(Gravity.CENTER);
			itemView.setTypeface(null,
					Typeface.BOLD);
			itemView.setPadding(
					dpToPx(5),
					dpToPx(2),
					dpToPx(5),
					dpToPx(2));
			List<MenuGroup> colorGroups = this.appConfig.menu.groups;
			MenuGroup colorGroup = colorGroups.get(
					indexOfUrl);
			itemView.setTextColor(Color.parseColor(
					colorGroup != null ? colorGroup.textColor : null));
			itemView.setMaxLines(1);
			itemView.setOnClickListener(
					new FilesClickListener(
							menuItem,
							2));
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
					-2,
					-1);
			// Wrapping width with weight 1 spreads the leftover bar width evenly across the
			// labels.
			itemParams.weight = 1.0f;
			itemView.setLayoutParams(itemParams);
			viewGroup.addView(itemView);
			index = nextIndex;
		}
	}

	/**
	 * Returns a solid GradientDrawable with the corner radius in pixels; Color.parseColor throws
	 * IllegalArgumentException for a string it cannot parse.
	 */
	public final Drawable roundedBackground(
			float cornerRadius,
			String color
	) {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setCornerRadius(cornerRadius);
		gradientDrawable.setColor(Color.parseColor(color));
		return gradientDrawable;
	}

	/**
	 * Uses the system display density and truncates: at density 2.75, 3 dp gives 8.25, returned as
	 * 8.
	 */
	public final int dpToPx(int dp) {
		return (int) (
				dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static final class Companion {
	}
}
