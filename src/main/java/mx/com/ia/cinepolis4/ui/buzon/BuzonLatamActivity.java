/*
 * Runs a feedback form where the user picks a message type, city, cinema complex and service from
 * list dialogs, and types a name, email, phone and message. On create, the presenter is asked for
 * the cities of the stored country. Choosing a city, or the stored city being matched
 * automatically, asks for that city's cinemas, which fill the complex list through onShowCinemas.
 * Every text change re-checks all eight fields to dim or enable the send button. Sending copies
 * the form and device data into the presenter's BuzonRequest and calls sendInfo. On success the
 * form clears, an alert slides in, and the activity closes two seconds after the animation ends.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mx.com.ia.cinepolis.core.models.api.requests.buzon.BuzonRequest;
import mx.com.ia.cinepolis.core.models.api.responses.Cinema;
import mx.com.ia.cinepolis.core.models.api.responses.cities.City;
import mx.com.ia.cinepolis.core.utils.AnalyticsUtils;
import mx.com.ia.cinepolis.core.utils.AnimationsUtils;
import mx.com.ia.cinepolis.core.utils.Utils;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.dialogs.BuzonDialog;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Implements BuzonView so the presenter can push cities, cinemas, loading state, errors and the
 * send result back. BaseActivity is parameterised with BuzonRequest as the presentation model that
 * the presenter holds.
 */
public class BuzonLatamActivity extends BaseActivity<BuzonRequest, BuzonView, BuzonPresenter>
    implements BuzonView {

  // CONTROLS
  @BindView(R.id.tv_type_message) TextView spTypeMessage;
  @BindView(R.id.name) EditText mName;
  @BindView(R.id.email) EditText mEmail;
  @BindView(R.id.phone) EditText mPhone;
  /**
   * These pickers are TextViews that the user cannot type into. Their text comes from BuzonDialog
   * selections or from code, and that text is what gets validated and sent.
   */
  @BindView(R.id.tv_cities) TextView spCities;
  @BindView(R.id.tv_complex) TextView spComplex;
  @BindView(R.id.tv_services) TextView spServices;
  @BindView(R.id.message) EditText mMessage;
  @BindView(R.id.enviar) Button mEnviar;
  @BindView(R.id.buzon_container) LinearLayout mBuzonContainer;
  @BindView(R.id.tv_alert_message) TextView tvAlertMessage;
  /**
   * Hidden in onCreate and shown only by the slide animation after a successful send.
   */
  @BindView(R.id.alert_product_add) RelativeLayout alertSendData;

  /**
   * Each box wraps one field and switches between the filled and empty drawable as that field's
   * text changes.
   */
  @BindView(R.id.box_type_message) RelativeLayout boxTypeMessage;
  @BindView(R.id.box_name) RelativeLayout boxName;
  @BindView(R.id.box_email) RelativeLayout boxEmail;
  @BindView(R.id.box_phone) RelativeLayout boxPhone;
  @BindView(R.id.box_cities) RelativeLayout boxCities;
  @BindView(R.id.box_complex) RelativeLayout boxComplex;
  @BindView(R.id.box_services) RelativeLayout boxServices;
  @BindView(R.id.box_message) RelativeLayout boxMessage;

  private ActionBar actionBar;
  /**
   * Read from preferences in onCreate, defaulting to "MX". It is passed to every cities and
   * cinemas request and copied into the request model.
   */
  private String countryCode;
  /**
   * Holds the progress dialog currently shown so showLoading can dismiss the previous one. It is
   * null until the first showLoading call.
   */
  private AlertDialog mProgressDialog;

  /**
   * citiesList and citiesListStr are filled together in onShowCities in the same order. A dialog
   * position therefore indexes citiesList to get the city id, and the cinema lists follow the same
   * rule.
   */
  private List<City> citiesList = new ArrayList<>();
  private List<Cinema> cinemasList = new ArrayList<>();

  private List<String> citiesListStr = new ArrayList<>();
  private List<String> cinemasListStr = new ArrayList<>();
  private Cinema mCinema;

  /**
   * A non-negative position fetches cinemas for the city at that index in citiesList. Any other
   * position clears only the cinema names, leaving cinemasList and the complex text as they are.
   */
  private AdapterView.OnItemSelectedListener onItemSelectedListener =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (position >= 0) {
            getPresenter().getCinemas(countryCode,
                Integer.toString(citiesList.get(position).getId()));
          } else {
            cinemasListStr.clear();
          }
        }

        @Override public void onNothingSelected(AdapterView<?> parent) {
        }
      };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setUpToolBar();

    countryCode = preferencesHelper.getString("current.country", "MX");

    // initData requests cities with countryCode, so countryCode must be read before it runs.
    initData();
    setTextFieldsListaner();
    // All fields are empty here, so this dims the send button and makes it unclickable.
    // resetBgText then sets every box to the empty background.
    validateText();
    resetBgText();
    //SE OCULTA EL ALERTA EN UN PRINCIPIO
    alertSendData.setVisibility(View.GONE);
  }

  @Override protected void onPause() {
    super.onPause();
    getPresenter().pause();
  }


  /**
   * isValid only checks that each field is non-empty. The email pattern and phone length are
   * checked next, and each failure shows a dialog and returns before anything is written to the
   * model.
   */
  @OnClick(R.id.enviar) public void enviar() {
    if (isValid()) {
      if (!Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
        DialogBuilder.showAlertDialogMessage(getString(R.string.buzon_msg_email_invalido),
            getString(R.string.accept), this, true);
        return;
      }

      // Counts characters, not digits. For example, "5512345678" passes with 10 characters, while
      // "551234567" has 9 and shows the phone dialog.
      if (mPhone.getText().toString().length() < 10) {
        DialogBuilder.showAlertDialogMessage(getString(R.string.buzon_msg_phone_valido),
            getString(R.string.accept), this, true);
        return;
      }

      // Name, message, complex, type and service are trimmed, while email and phone are stored
      // exactly as typed. The cinema is the complex's display name rather than an id, and the
      // cinema type is always empty.
      getPresenter().getPresentationModel().setUserName(mName.getText().toString().trim());
      getPresenter().getPresentationModel().setUserEmail(mEmail.getText().toString());
      getPresenter().getPresentationModel().setUserPhoneNumber(mPhone.getText().toString());
      getPresenter().getPresentationModel().setUserMessage(mMessage.getText().toString().trim());
      getPresenter().getPresentationModel().setCinema(spComplex.getText().toString().trim());
      getPresenter().getPresentationModel().setCommentType(spTypeMessage.getText().toString().trim());
      getPresenter().getPresentationModel().setServiceType(spServices.getText().toString().trim());
      getPresenter().getPresentationModel().setCinemaType("");
      getPresenter().getPresentationModel().setCountryCode(countryCode);

      // Builds the device as MANUFACTURER and MODEL joined by one space, and the OS version as
      // "Android " followed by the release string.
      getPresenter().getPresentationModel().setDeviceType(
          String.format("%s %s", android.os.Build.MANUFACTURER, android.os.Build.MODEL));
      getPresenter().getPresentationModel()
          .setDeviceSOVersion(String.format("Android %s", Build.VERSION.RELEASE));
      getPresenter().getPresentationModel().setAppVersion(Utils.getVersionNameApp(this));

      // The analytics event is sent before the request, so it is logged whether or not the send
      // later succeeds.
      App.getInstance()
          .getGaController()
          .sendContactForm(
              AnalyticsUtils.getSendContactFormData(spTypeMessage.getText().toString().trim(), spCities.getText().toString().trim(), spComplex.getText().toString().trim(), mMessage.getText().toString().trim(), spServices.getText().toString().trim()));

      // The outcome comes back through onSendInfo on success or onShowError on failure.
      getPresenter().sendInfo(false);
    }
  }

  /**
   * Each picker opens a BuzonDialog only when its list has items. Type and service lists come from
   * fixed string arrays, but cities and cinemas come from presenter callbacks, so tapping those
   * two before data arrives does nothing.
   */
  private void initData() {

    final List<String> typeMessages =
        Arrays.asList(getResources().getStringArray(R.array.type_message_latam));
    final List<String> services = Arrays.asList(getResources().getStringArray(R.array.services));

    spTypeMessage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (typeMessages.size() > 0) {
          BuzonDialog buzonDialog = BuzonDialog.newInstance(typeMessages);
          buzonDialog.setDialogListener(new BuzonDialog.DialogListener() {
            @Override public void onClickItemListener(String name, int position) {
              spTypeMessage.setText(name);
            }
          });
          buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());

        }
      }
    });

    spCities.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (citiesListStr.size() > 0) {
          BuzonDialog buzonDialog = BuzonDialog.newInstance(citiesListStr);
          buzonDialog.setDialogListener(new BuzonDialog.DialogListener() {

            @Override
            public void onClickItemListener(String name, int position) {
                spCities.setText(name);
                // The dialog position indexes citiesList, which relies on citiesListStr having the
                // same order. The cinemas that come back replace the complex list and clear the
                // previously chosen complex.
                getPresenter().getCinemas(countryCode, Integer.toString(citiesList.get(position).getId()));
            }
          });
          buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
        }
      }
    });

    spComplex.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (cinemasListStr.size() > 0) {
          BuzonDialog buzonDialog = BuzonDialog.newInstance(cinemasListStr);
          buzonDialog.setDialogListener(new BuzonDialog.DialogListener() {
            @Override public void onClickItemListener(String name, int position) {
              spComplex.setText(name);
            }
          });
          buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
        }
      }
    });

    spServices.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (services.size() > 0) {
          BuzonDialog buzonDialog = BuzonDialog.newInstance(services);
          buzonDialog.setDialogListener(new BuzonDialog.DialogListener() {
            @Override public void onClickItemListener(String name, int position) {
              spServices.setText(name);
            }
          });
          buzonDialog.show(getSupportFragmentManager(), BuzonDialog.class.getName());
        }
      }
    });

    // Cities are requested only after every picker listener is attached.
    getPresenter().getCities(countryCode);
  }

  /**
   * Fills this activity's injected fields from the application component.
   */
  @Override protected void performFieldInjection() {
    CinepolisApplication.getApplicationComponent().inject(this);
  }

  @Override protected BuzonRequest createPresentationModel() {
    return new BuzonRequest();
  }

  private void setUpToolBar() {
    changeTitleToolbar(getString(R.string.mi_perfil_buzon));
  }

  /**
   * Safe to call before any dialog exists. The reference is kept after dismiss, so a later call
   * simply dismisses the same dialog again.
   */
  @Override public void hideLoading() {
    if (mProgressDialog != null) {
      mProgressDialog.dismiss();
    }
  }

  /**
   * Dismissing first keeps repeated calls from stacking several progress dialogs.
   */
  @Override public void showLoading() {
    hideLoading();
    mProgressDialog =
        DialogBuilder.showProgressDialog(getString(R.string.wait), null, this, false);
  }

  /**
   * Rebuilds both city lists from scratch, and a null list leaves them empty so the city picker
   * will not open. When a stored city name exists and equals a city name ignoring case, that city
   * is set, the picker is disabled and dimmed to 0.5, and its cinemas are fetched. Every matching
   * city triggers its own fetch.
   */
  @Override public void onShowCities(List<City> cities) {
    String currentCityName = preferencesHelper.getString("current.city.name", "");
    citiesListStr.clear();
    citiesList.clear();
    if (cities != null) {
      citiesList.addAll(cities);
      for (City city : cities) {
        citiesListStr.add(city.getName());

        if (!currentCityName.isEmpty()) {
          if (currentCityName.toLowerCase().equals(city.getName().toLowerCase())) {
            spCities.setText(city.getName());
            spCities.setEnabled(false);
            spCities.setAlpha(0.5f);
            // Consulta la lista de cinemas
            getPresenter().getCinemas(countryCode, Integer.toString(city.getId()));
          }
        }
      }
    }
  }

  /**
   * A null list empties both cinema lists but leaves the complex text untouched. A non-null list
   * also clears the complex text, which through its watcher restores the empty background and
   * re-validates. Loading is hidden in both cases.
   */
  @Override public void onShowCinemas(List<Cinema> cinemas) {
    cinemasListStr.clear();
    cinemasList.clear();
    if (cinemas != null) {
      cinemasList.addAll(cinemas);
      for (Cinema cinema : cinemas) {
        cinemasListStr.add(cinema.getName());
      }
      spComplex.setText("");
    }
    hideLoading();
    
  }

  /**
   * Errors from the presenter are shown in a dismissible alert with an accept button.
   */
  @Override public void onShowError(String error) {
    DialogBuilder.showAlertDialogMessage(error, getString(R.string.accept), this, true);
  }

  /**
   * Clearing the fields fires their watchers, so backgrounds revert and the send button is
   * disabled before the alert appears.
   */
  @Override public void onSendInfo(String message) {
    resetTextFields();

    showAlertProductAdded(message);
  }

  /**
   * The city picker is cleared here, but if onShowCities disabled it, it stays disabled.
   */
  private void resetTextFields() {
    spTypeMessage.setText("");
    mName.setText("");
    mEmail.setText("");
    mPhone.setText("");
    spCities.setText("");
    spComplex.setText("");
    spServices.setText("");
    mMessage.setText("");
    validateText();
  }

  /**
   * Each of the eight watchers acts only in onTextChanged. It sets the filled background when the
   * text is non-empty and the empty one otherwise, then re-runs validateText so the send button
   * reflects all fields after every edit.
   */
  private void setTextFieldsListaner() {

    spTypeMessage.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    mName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    mEmail.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }


        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    mPhone.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    spCities.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    spComplex.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    spServices.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });

    mMessage.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text_filled));
        } else {
          boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        }
        validateText();
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * Called from every watcher, from onCreate and from resetTextFields, so the button state always
   * matches isValid.
   */
  private void validateText() {
    if (isValid()) {
      enableNextButton();
    } else {
      disableNextButton();
    }
  }

  /**
   * Full opacity together with clickable marks the form as ready. disableNextButton reverses both
   * at half opacity.
   */
  private void enableNextButton() {
    mEnviar.setAlpha(1.0f);
    mEnviar.setClickable(true);
  }

  private void disableNextButton() {
    mEnviar.setAlpha(0.5f);
    mEnviar.setClickable(false);
  }

  /**
   * Sets every box to the empty background regardless of its field's current text.
   */
  private void resetBgText() {
    boxTypeMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxName.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxEmail.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxPhone.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxCities.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxComplex.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxServices.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
    boxMessage.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
  }

  /**
   * Checks only that each field is not empty. Whitespace counts as content, so a name of "  "
   * passes here but is stored as "" after the trim in enviar.
   */
  private boolean isValid() {
    if (TextUtils.isEmpty(spTypeMessage.getText())) return false;
    if (TextUtils.isEmpty(mName.getText())) return false;
    if (TextUtils.isEmpty(mEmail.getText())) return false;
    if (TextUtils.isEmpty(mPhone.getText())) return false;
    if (TextUtils.isEmpty(spCities.getText())) return false;
    if (TextUtils.isEmpty(spComplex.getText())) return false;
    if (TextUtils.isEmpty(spServices.getText())) return false;
    if (TextUtils.isEmpty(mMessage.getText())) return false;

    return true;
  }

  /**
   * These three flags tell BaseActivity to show the toolbar with an up button and its indicator.
   */
  @Override public boolean setToolbar() {
    return true;
  }

  @Override public boolean setHomeAsUpEnabled() {
    return true;
  }

  @Override public boolean setHomeAsUpIndicator() {
    return true;
  }

  /**
   * The alert is made visible, then measured at exactly its parent's width with unspecified height
   * to find its natural height. It then slides from 0 to that height.
   */
  private void showAlertProductAdded(String msg) {
    tvAlertMessage.setText(msg);
    alertSendData.setVisibility(View.VISIBLE);

    //SE DA EL TAMAÑO AL CONTENIDO DEL LAYOUT PARA DESPUES REALIZAR LA ANIMACION
    final int widthSpec =
        View.MeasureSpec.makeMeasureSpec(((View) alertSendData.getParent()).getWidth(),
            View.MeasureSpec.EXACTLY);
    final int heightSpec =
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    alertSendData.measure(widthSpec, heightSpec);

    //SE REALIZA LA ANIMACION PARA MOSTRAR EL ALERTA
    ValueAnimator mAnimator =
        AnimationsUtils.slideAnimator(alertSendData, 0, alertSendData.getMeasuredHeight());
    mAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {

      }

      @Override public void onAnimationEnd(Animator animation) {
        // Waits 2000 ms with 1000 ms ticks that do nothing, then closes the activity. The screen
        // therefore closes about two seconds after the slide-in finishes.
        new CountDownTimer(2000, 1000) {

          @Override
          public void onFinish() {
            finish();
          }

          @Override public void onTick(long millisUntilFinished) {

          }
        }.start();
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    mAnimator.start();
  }

  /**
   * Slides from a fixed 160 down to 0 rather than from the measured height, then sets the alert to
   * GONE once the animation ends.
   */
  private void hideAlertProductAdded() {
    //SE REALIZA LA ANIMACION PARA OCULTAR EL ALERTA
    ValueAnimator mAnimator = AnimationsUtils.slideAnimator(alertSendData, 160, 0);
    mAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
      }

      @Override public void onAnimationEnd(Animator animation) {
        //SE OCULTA EL ALERTA AL TERMINAR LA ANIMACION
        alertSendData.setVisibility(View.GONE);
      }

      @Override public void onAnimationCancel(Animator animation) {
      }

      @Override public void onAnimationRepeat(Animator animation) {
      }
    });
    mAnimator.start();
  }

  /**
   * Gives the presenter this activity as its Context.
   */
  @Override public Context getContext() {
    return this;
  }

  /**
   * Supplies BaseActivity with the layout to inflate for this screen.
   */
  @Override protected int getLayout() {
    return R.layout.fragment_buzon_latam;
  }
}
