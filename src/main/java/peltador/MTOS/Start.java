/*
 * Runs a card screen: it restores the chosen language from activity preferences, overlays a
 * first-time language chooser when none is stored, loads card and info lists from XmlParser, and
 * wires views, fonts and animations. Tapping the card flips the layout in two FlipAnimator passes
 * and swaps the text between them, stepping through a shuffled deck. Language lives in the static
 * lang, which ReadXML instances read, so after any language change storeState persists it and
 * updateAll rewrites every label. onCreate must find all views before invitSetup and updateAll use
 * them.
 */
package peltador.MTOS;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import peltador.HelloAndroid.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class Start extends Activity {
	private ViewSwitcher switcher;
	FlipAnimator anim, anim2;
	RelativeLayout rel1, rel2, layout;
	TextView cardTextView, infoTextView, invitTextView, helpTextInfo,
			helpTextCard, savedImageText;
	Button invitBtn;
	ImageView arrowRight, arrowUp;
	ProgressBar progressBar;
	ToggleButton[] infoToggleBtnArray, langToggleBtnArray;
	ToggleButton infoToggle0, infoToggle1, infoToggle2, langToggle0,
			langToggle1;
	String[] toggleButtonLabelArray;
	/**
	 * counter is the index into cardArray, with -1 meaning the intro text is shown; infoCounter
	 * picks the infoArray entry and the matching toggle.
	 */
	int counter, infoCounter;
	/**
	 * isShowingInvit tracks whether the flipper shows the invitation face and picks the next
	 * animation pair; isFirstTime stays true until the first card tap fades the help hints.
	 */
	boolean isShowingInvit, isFirstTime;

	Animation invitIn, invitOut, invitIn2, invitOut2;
	Animation animationFlipIn, animationFlipOut, animationFlipIn2,
			animationFlipOut2;

	/**
	 * Static, so every ReadXML (a Start subclass) sees the same language; any value other than
	 * "Svenska" gives English text.
	 */
	public static TheLanguage lang = new TheLanguage();
	String langStr = "";

	ReadXML readXml;

	ArrayList<ReadXML> cardArray = new ArrayList<ReadXML>();
	ArrayList<ReadXML> infoArray = new ArrayList<ReadXML>();

	ViewFlipper flipper;

	private static String mPrependFileName = "ikort_";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		Typeface strictFont = Typeface.createFromAsset(getAssets(),
				"fonts/Futura.ttc");

		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
		langStr = sharedPref.getString("Lang", null);

		// No stored language: show the first-time language chooser on top
		if (langStr == null) {
			// Defaulting here means storeState below writes "Svenska" right away, so later
			// launches skip this chooser even if no button in it was pressed.
			langStr = "Svenska";

			System.out.println("Lang == null");

			LayoutInflater myInflater = getLayoutInflater();
			// Adds the inflated infoview layout over the main content at full size rather than
			// replacing it; hej later removes firstTimeView from its parent.
			getWindow().addContentView(
					myInflater.inflate(R.layout.infoview, null),
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));

			TextView firstTswe = (TextView) findViewById(R.id.firstTextViewSwe);
			TextView firstTeng = (TextView) findViewById(R.id.firstTextViewEng);

			firstTswe.setTypeface(strictFont);
			firstTeng.setTypeface(strictFont);

		}

		rel1 = (RelativeLayout) findViewById(R.id.layout1);
		rel2 = (RelativeLayout) findViewById(R.id.layout2);
		layout = (RelativeLayout) findViewById(R.id.layout);
		switcher = (ViewSwitcher) findViewById(R.id.vSwitcher);
		flipper = (ViewFlipper) findViewById(R.id.flipper);

		XmlParser xmlParser = new XmlParser(this);
		cardArray = xmlParser.getArray();
		infoArray = xmlParser.getInfoArray();

		// Built with no card texts; it is used only for interface strings that depend on lang.
		readXml = new ReadXML();

		isFirstTime = true;

		counter = -1;
		infoCounter = 0;

		// The language must be set before updateAll so the first labels already use it.
		lang.setLanguage(langStr);
		storeState();

		cardTextView = (TextView) findViewById(R.id.cardTextView);
		cardTextView.setTypeface(strictFont);

		infoTextView = (TextView) findViewById(R.id.infoTextView);
		// Lets long info texts scroll inside the view; updateInfoText resets the scroll position.
		infoTextView.setMovementMethod(new ScrollingMovementMethod());
		infoTextView.setTypeface(strictFont);

		invitTextView = (TextView) findViewById(R.id.invitTextView);
		invitTextView.setTypeface(strictFont);

		helpTextInfo = (TextView) findViewById(R.id.helpTextInfo);
		helpTextInfo.setTypeface(strictFont);
		helpTextCard = (TextView) findViewById(R.id.helpTextCard);
		helpTextCard.setTypeface(strictFont);
		savedImageText = (TextView) findViewById(R.id.imageSavedText);
		savedImageText.setTypeface(strictFont);

		invitBtn = (Button) findViewById(R.id.invitBtn);

		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);

		infoToggle0 = (ToggleButton) findViewById(R.id.infoToggle0);
		infoToggle1 = (ToggleButton) findViewById(R.id.infoToggle1);

		infoToggleBtnArray = new ToggleButton[] { infoToggle0, infoToggle1 };

		langToggle0 = (ToggleButton) findViewById(R.id.langToggle0);
		langToggle1 = (ToggleButton) findViewById(R.id.langToggle1);

		langToggleBtnArray = new ToggleButton[] { langToggle0, langToggle1 };

		arrowRight = (ImageView) findViewById(R.id.arrowRight);
		arrowUp = (ImageView) findViewById(R.id.arrowUp);

		invitSetup();
		updateAll();

		// Loaded after updateAll because only toInfoView and toMainView use them, and those run on
		// later clicks.
		animationFlipIn = AnimationUtils.loadAnimation(this, R.animator.inflip);
		animationFlipOut = AnimationUtils
				.loadAnimation(this, R.animator.outflip);

		animationFlipIn2 = AnimationUtils.loadAnimation(this,
				R.animator.inflip2);
		animationFlipOut2 = AnimationUtils.loadAnimation(this,
				R.animator.outflip2);

	}

	/**
	 * Refreshes toggles, card text, info text, invitation text and help hints from the current
	 * lang; call it after any language change.
	 */
	public void updateAll() {
		langToggleSetup();
		updateView();
		updateInfoText();
		updateInvitText();
		helpTextSetup();

		System.out.println("UPDATE");
	}

	/**
	 * Uses a separate animation pair from toMainView, one for moving to the next child and one for
	 * going back to the previous one.
	 */
	public void toInfoView(View v) {
		switcher.setInAnimation(animationFlipIn);
		switcher.setOutAnimation(animationFlipOut);
		switcher.showNext();
	}

	public void toMainView(View v) {
		switcher.setInAnimation(animationFlipIn2);
		switcher.setOutAnimation(animationFlipOut2);
		switcher.showPrevious();
	}

	public void newCard(View v) {
		if (isFirstTime) {
			helpTextFade();
		}

		// Both animators pivot on the centre of rel2 as measured now, e.g. a 480x600 layout turns
		// around (240, 300); a fresh pair is built for each tap.
		anim = new FlipAnimator(rel1, rel2, rel2.getWidth() / 2,
				rel2.getHeight() / 2);
		anim2 = new FlipAnimator(rel1, rel2, rel2.getWidth() / 2,
				rel2.getHeight() / 2);

		anim.setAnimationListener(new Animation.AnimationListener() {

			// The text changes only after the first pass ends, then the reversed second animator
			// plays with the new card text in place.
			public void onAnimationEnd(Animation animation) {
				counterSetup();
				anim2.reverse();
				layout.startAnimation(anim2);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}

		});

		layout.startAnimation(anim);

	}

	/**
	 * Advances to the next card and, after the last one, wraps to 0 and reshuffles, e.g. with 3
	 * cards counter 2 becomes 3 and resets to 0. Expects a non-empty cardArray, since with none
	 * counter becomes 0 and get(0) fails.
	 */
	public void counterSetup() {
		counter++;
		// All cards shown: start over in a new order
		if (counter == cardArray.size()) {
			counter = 0;
			Collections.shuffle(cardArray);
		}

		updateView();
	}

	/**
	 * A counter below 0 shows ReadXML's intro text; otherwise the card at counter gives its
	 * Swedish or English text according to lang.
	 */
	public void updateView() {
		String cardText;
		if (counter < 0)
			cardText = readXml.getStartCardText();
		else
			cardText = cardArray.get(counter).getCardText();

		cardTextView.setText(cardText);

	}

	/**
	 * Checks the toggle for the active language and unchecks the other; any value but "Svenska"
	 * checks English.
	 */
	public void langToggleSetup() {

		if (lang.getLanguage().equals("Svenska")) {
			langToggleBtnArray[0].setChecked(true);
			langToggleBtnArray[1].setChecked(false);
		} else {
			langToggleBtnArray[0].setChecked(false);
			langToggleBtnArray[1].setChecked(true);
		}

		langToggleBtnArray[0].setText("Svenska");
		langToggleBtnArray[1].setText("English");

	}

	/**
	 * Any toggle other than the first one counts as English; the choice is stored and all texts
	 * refreshed.
	 */
	public void langToggle(View v) {
		if (v == langToggleBtnArray[0])
			langStr = "Svenska";
		else
			langStr = "English";

		lang.setLanguage(langStr);
		storeState();
		updateAll();
	}

	/**
	 * Makes the info toggles act as a single choice: the tapped one is checked, all others
	 * unchecked, and its index selects the info text.
	 */
	public void changeInfo(View v) {
		for (int i = 0; i < infoToggleBtnArray.length; i++) {
			if (v == infoToggleBtnArray[i]) {
				infoToggleBtnArray[i].setChecked(true);
				infoCounter = i;
			} else
				infoToggleBtnArray[i].setChecked(false);

		}

		updateInfoText();
	}

	/**
	 * Labels come from ReadXML's three-item array, but only as many as there are toggles are used,
	 * so the two toggles get "Info" and "How to play" or the Swedish pair.
	 */
	public void updateInfoText() {
		infoTextView.setText(infoArray.get(infoCounter).getCardText());

		toggleButtonLabelArray = readXml.getInfoArray();

		for (int i = 0; i < infoToggleBtnArray.length; i++) {
			ToggleButton tb = infoToggleBtnArray[i];
			tb.setText(toggleButtonLabelArray[i]);
		}

		// Returns to the top so a newly chosen text does not open at the old scroll offset.
		infoTextView.scrollTo(0, 0);

	}

	/**
	 * Sizes the invitation flipper to the full display width and 70% of its height, anchored
	 * bottom centre; e.g. a 1280-pixel tall display gives round(896.0) = 896.
	 */
	public void invitSetup() {
		invitIn = AnimationUtils.loadAnimation(this, R.animator.invit_in);
		invitOut = AnimationUtils.loadAnimation(this, R.animator.invit_out);
		invitIn2 = AnimationUtils.loadAnimation(this, R.animator.invit_in2);
		invitOut2 = AnimationUtils.loadAnimation(this, R.animator.invit_out2);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		int desiredWidth = display.getWidth();
		int desiredHeight = Math.round(display.getHeight() * 0.7f);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				desiredWidth, desiredHeight);
		param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		flipper.setLayoutParams(param);

		isShowingInvit = false;

	}

	public void showICard(View v) {
		// Each tap flips to the other invitation face; the flag picks the animation pair and,
		// through updateInvitText, whether the button reads as show or hide.
		if (isShowingInvit == true) {
			flipper.setInAnimation(invitIn2);
			flipper.setOutAnimation(invitOut2);
			isShowingInvit = false;
			System.out.println("IsShowingInvit");
		} else {
			flipper.setInAnimation(invitIn);
			flipper.setOutAnimation(invitOut);
			isShowingInvit = true;
			System.out.println("IsNOTShowingInvit");

		}

		flipper.showNext();
		updateInvitText();

	}

	/**
	 * Picks the invitation bitmap from the tapped image's id and writes it as PNG to an MTOS
	 * folder on external storage, e.g. ikort_swe.png; an unknown id still saves the Swedish image,
	 * but under the bare prefix name.
	 */
	public void saveInvit(View v) {
		System.out.println("INVIT!!");
		String fileKind = "";
		Bitmap bitmap;

		Context appContext = getBaseContext();

		if (v.getId() == R.id.sweImage) {
			fileKind = "swe.png";
			System.out.println(fileKind);
			bitmap = BitmapFactory.decodeResource(appContext.getResources(),
					R.drawable.ikort_swe);
		} else if (v.getId() == R.id.engImage) {
			fileKind = "eng.png";
			System.out.println(fileKind);
			bitmap = BitmapFactory.decodeResource(appContext.getResources(),
					R.drawable.ikort_eng);
		} else
			bitmap = BitmapFactory.decodeResource(appContext.getResources(),
					R.drawable.ikort_swe);

		try {

			File sdCardPath = Environment.getExternalStorageDirectory();

			// Skips the write when external storage cannot be written and reports failure instead.
			if (sdCardPath.canWrite()) {
				File file = new File(sdCardPath, "MTOS");
				// mkdirs returns false when the folder already exists; the result is ignored and
				// the write proceeds.
				file.mkdirs();
				File imageFile = new File(file, mPrependFileName + fileKind);
				FileOutputStream fout = new FileOutputStream(imageFile);

				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
				fout.close();
				System.out.println("write == true");

				imageSaved(true);
			} else {
				System.out.println("write == false");
				imageSaved(false);
			}

		} catch (Exception e) {
			// Any failure while opening, compressing or closing the file reports the image as not
			// saved.
			System.out.println("write == catch");
			imageSaved(false);
			e.printStackTrace();
		}

	}

	public void tryToSaveInvit(View v) {
	}

	/**
	 * Shows the localized saved or not-saved message, then fades it out after a 400 ms delay and
	 * removes it from layout once the fade ends.
	 */
	public void imageSaved(boolean saved) {
		String theString;

		if (saved == true)
			theString = readXml.getSavedImageTrue();
		else
			theString = readXml.getSavedImageFalse();

		savedImageText.setText(theString);

		Animation fadeAnim = AnimationUtils.loadAnimation(getBaseContext(),
				R.animator.fadeout);
		fadeAnim.setStartOffset(400);

		savedImageText.setVisibility(View.VISIBLE);

		fadeAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				savedImageText.setVisibility(View.GONE);
			}
		});

		savedImageText.startAnimation(fadeAnim);
	}

	/**
	 * The button label reflects the state after the flip: Hide while the invitation is showing,
	 * Invitation otherwise.
	 */
	public void updateInvitText() {
		invitTextView.setText(readXml.getInvitTextInfo());

		if (isShowingInvit)
			invitBtn.setText(readXml.getInvitBtnHideText());
		else
			invitBtn.setText(readXml.getInvitBtnText());

	}

	public void helpTextSetup() {

		helpTextInfo.setText(readXml.getHelpTextInfo());
		helpTextCard.setText(readXml.getHelpTextCard());

	}

	/**
	 * Clears isFirstTime first so later taps skip this; one fade animation drives both arrows and
	 * both hints, and its end hides them and switches the card to the Bradley Hand font at size
	 * 18.
	 */
	public void helpTextFade() {
		isFirstTime = false;

		Animation fadeAnim = AnimationUtils.loadAnimation(getBaseContext(),
				R.animator.fadeout);
		fadeAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				helpTextInfo.setVisibility(View.GONE);
				helpTextCard.setVisibility(View.GONE);

				arrowRight.setVisibility(View.GONE);
				arrowUp.setVisibility(View.GONE);

				Typeface cardFont = Typeface
						.createFromAsset(getAssets(),
								"fonts/Bradley_Hand_ITC_TT_Bold.ttf");

				cardTextView.setTypeface(cardFont);
				cardTextView.setTextSize(18);

			}
		});

		arrowRight.startAnimation(fadeAnim);
		arrowUp.startAnimation(fadeAnim);

		helpTextInfo.startAnimation(fadeAnim);
		helpTextCard.startAnimation(fadeAnim);

	}

	/**
	 * Saves langStr under the key Lang that onCreate reads; commit writes synchronously before
	 * returning.
	 */
	public void storeState() {
		SharedPreferences sh = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = sh.edit();
		ed.putString("Lang", langStr);
		ed.commit();

		System.out.println("storeState()");
	}

	/**
	 * Handles the first-time chooser buttons: button1 picks Swedish, button2 English, and anything
	 * else the empty string, which the ReadXML getters treat as English.
	 */
	public void hej(View v) {

		Button b1 = (Button) findViewById(R.id.button1);
		Button b2 = (Button) findViewById(R.id.button2);

		if (v == b1) {
			System.out.println("Svenska");
			langStr = "Svenska";
		} else if (v == b2) {
			System.out.println("English");
			langStr = "English";
		} else
			langStr = "";

		lang.setLanguage(langStr);
		storeState();
		// Back to -1 so the card shows the intro text in the chosen language.
		counter = -1;
		updateAll();

		View myView = findViewById(R.id.firstTimeView);
		ViewGroup parent = (ViewGroup) myView.getParent();

		// Removing the overlay reveals the main screen beneath it.
		parent.removeView(myView);
	}

}
