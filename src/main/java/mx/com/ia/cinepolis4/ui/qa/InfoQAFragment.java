/*
 * Debug screen that shows the app version, the pinning state, and key values and endpoint lists
 * from the base configuration, and can copy all of it to the clipboard. onViewCreated binds the
 * views, builds the key manager from the host activity, injects Retrofit and then fills the list.
 * The key manager and Retrofit must both exist before setupPackageData reads the pinner state. The
 * radio group switches the list between the tickets endpoint set and the food endpoint set. Both
 * the list and the clipboard text are completed only inside an observer of the push-token
 * LiveData, so they appear once a token arrives.
 */
package mx.com.ia.cinepolis4.ui.qa;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.utils.PinPointManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.acercade.AcercaDeActivity;
import mx.com.ia.cinepolis4.ui.qa.adapter.EndpointsAdapter;

import retrofit2.Retrofit;

import tec.android.com.qadebbuger.enums.AppInfo;
import tec.android.com.qadebbuger.enums.EndpointsType;
import tec.android.com.qadebbuger.managers.PackageManager;

public class InfoQAFragment extends BaseFragmentNoVMP {

    private static final String PINPOINT_USER_ID = "PinPoint UserId";
    private static final String PINPOINT_TITLE = "Pinpoint";
    private static final String HOST_TITLE = "Host";
    private static final String FIREBASE_TITLE = "Firebase App Id";
    private static final String APP_MODULE_TITLE = "App Module";
    private static final String ALIMENTOS_MODULE_TITLE = "Alimentos Module";

    private static final String API_KEY = "Api key";
    private static final String CLIENT_SECRET_KEY = "Client secret";
    private static final String FIREBASE_PUSH_TOKEN = "Firebase Push token";
    /**
     * Format for one list row: label, colon and space, then the value, as in "Api key: value".
     */
    private static final String PAIR_VALUE = "%s: %s";
    /**
     * Used by the clipboard text, which joins label and value itself instead of using PAIR_VALUE.
     * DOUBLE_SKIP_LINE leaves a blank line between entries.
     */
    private static final String DELIMITER = ": ";
    private static final String SKIP_LINE = "\n";
    private static final String DOUBLE_SKIP_LINE = "\n\n";
    private static final String CLIPBOARD_LABEL = "Clipboard";

    private static final String PRODUCTION_FLAVOR = "production";

    /**
     * Tags passed as the first element of each adapter pair, so key rows can be told apart from
     * endpoint rows.
     */
    private static final String KEY = "key";
    private static final String ENDPOINT = "endpoint";

    @BindView(R.id.info_qa_endpoints)
    RecyclerView rvEndpoints;
    @BindView(R.id.info_qa_version_name_value)
    TextView tvVersionName;
    @BindView(R.id.info_qa_version_code_value)
    TextView tvVersionCode;
    @BindView(R.id.info_qa_pinning_value)
    TextView tvPinningStatus;
    @BindView(R.id.info_qa_environment_value)
    TextView tvEnvironment;
    @BindView(R.id.info_qa_endpoints_selection_container)
    RadioGroup rbEndpoints;
    @BindView(R.id.info_qa_toggle_pinning)
    Button btnTogglePinning;

    /**
     * Filled by performDependencyInjection and null until then, so nothing may read it before that
     * call in onViewCreated.
     */
    @Inject
    Retrofit retrofit;

    private EndpointsAdapter endpointsAdapter;
    /**
     * Built in onViewCreated and given the activity through a weak reference.
     */
    private ApiKeyManager apiKeyManager;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context and attachToRoot false, leaving the fragment
        // framework to add the view. It reads container directly, so it expects a non-null parent.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_info_qa, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first because every later step writes to the bound views.
        ButterKnife.bind(this, view);

        apiKeyManager = new ApiKeyManager(new WeakReference<>(getActivity()));

        // Injection must come before setupPackageData, which hands retrofit to the key manager.
        performDependencyInjection();

        // The adapter must exist before setOnEndpointsCheckListener loads the first list, because
        // fillEndpointAdapter writes into it.
        setupEndopintsRecycler();
        setupPackageData();
        setOnEndpointsCheckListener();
    }

    private void performDependencyInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    private void setupPackageData() {
        int color;
        String status;
        String statusAction;
        // The text colour and the label follow the pinner state on retrofit, and the toggle
        // button is hidden.
        if (apiKeyManager.getCertificatePinnerStatus(retrofit)) {
            status = getString(R.string.info_enabled);
            color = ContextCompat.getColor(getActivity(), R.color.color_discount_tomorrow);
            statusAction = getString(R.string.info_qa_disable_pinning);
        } else {
            status = getString(R.string.info_disabled);
            color = ContextCompat.getColor(getActivity(), R.color.rusty_red);
            statusAction = getString(R.string.info_qa_enable_pinning);
        }
        tvVersionName.setText(PackageManager.getPackageInfo(getActivity(), AppInfo.VersionName));
        tvVersionCode.setText(PackageManager.getPackageInfo(getActivity(), AppInfo.VersionCode));

        tvEnvironment.setText("googleProduction");
        tvPinningStatus.setTextColor(color);
        tvPinningStatus.setText(status);
        btnTogglePinning.setVisibility(View.GONE);
    }

    private void setupEndopintsRecycler() {
        endpointsAdapter = new EndpointsAdapter();
        rvEndpoints.setAdapter(endpointsAdapter);
        rvEndpoints.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Fixed size tells the RecyclerView that adapter updates do not change its own dimensions,
        // so it can skip relayout on each update.
        rvEndpoints.setHasFixedSize(true);
    }

    private void extractDataConfigurationInfo(EndpointsType endpointsType) {
        // Gets the endpoint list for the chosen set. fillApiKeys then puts the key rows in front
        // and hands both to the adapter once the push token is known.
        List<String> endpoints = apiKeyManager.getBaseInstance().getEndpointsFromDataConfiguration(endpointsType);
        fillApiKeys(endpoints);
    }

    private void setOnEndpointsCheckListener() {
        // Loads the tickets set at start so the list has content before the user picks one. A
        // radio id outside the two cases leaves the list unchanged.
        extractDataConfigurationInfo(EndpointsType.Tickets);

        rbEndpoints.setOnCheckedChangeListener((radioGroup, radioId) -> {
            switch (radioId) {
                case R.id.info_qa_tickets_endpoints:
                    extractDataConfigurationInfo(EndpointsType.Tickets);
                    break;
                case R.id.info_qa_food_endpoints:
                    extractDataConfigurationInfo(EndpointsType.Food);
                    break;
            }
        });
    }

    @OnClick(R.id.info_qa_toggle_pinning)
    public void togglePinning() {
        // The restart dialog is built first but shown only from the confirm dialog's accept
        // button, so cancelling there changes nothing. Its accept casts the host to
        // AcercaDeActivity, so it works only under that activity.
        AlertDialog.Builder dialogReboot = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.info_qa_reboot_title))
                .setMessage(getString(R.string.info_qa_reboot_message))
                .setPositiveButton(getString(R.string.accept),
                        (dialog, which) -> ((AcercaDeActivity) getActivity()).rebootApp())
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> dialog.dismiss())
                .setCancelable(false);

        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.info_pinning_title))
                .setMessage(getConfirmationDialogMessage())
                .setPositiveButton(getString(R.string.accept), (dialog, which) -> {
                    // Stores the opposite of the state read from the status label as a boolean
                    // under location_enabled, then asks for a restart.
                    App.getInstance().getPrefs().saveBoolean("location_enabled", !getPinningStatus());
                    dialog.dismiss();
                    dialogReboot.show();
                })
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(false)
                .show();
    }

    /**
     * Reads the state from the label text, not from retrofit. The text is trimmed and compared
     * with the enabled string ignoring case, so any other text counts as disabled.
     */
    private boolean getPinningStatus() {
        return tvPinningStatus.getText().toString().trim().equalsIgnoreCase(getString(R.string.info_enabled));
    }

    @OnClick(R.id.info_qa_clipboard)
    public void copyToClipboard() {
        // Entries go in this order: version code, version name, API key, client secret, AWS key
        // and Pinpoint endpoint. Inside the observer come the push token, the host and the two
        // endpoint lists.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getString(R.string.info_version_code))
                .append(DELIMITER)
                .append(PackageManager.getPackageInfo(getActivity(), AppInfo.VersionCode))
                .append(DOUBLE_SKIP_LINE)
                .append(getString(R.string.info_version_name))
                .append(DELIMITER)
                .append(PackageManager.getPackageInfo(getActivity(), AppInfo.VersionName))
                .append(DOUBLE_SKIP_LINE);

        stringBuilder.append(API_KEY)
                .append(DELIMITER)
                .append(apiKeyManager.getBaseInstance().getHeaderApiKey("", false))
                .append(DOUBLE_SKIP_LINE);

        stringBuilder.append(CLIENT_SECRET_KEY)
                .append(DELIMITER)
                .append(apiKeyManager.getBaseInstance().getHeaderClientSecret("", false))
                .append(DOUBLE_SKIP_LINE);

        stringBuilder.append(PINPOINT_TITLE)
                .append(DELIMITER)
                .append(apiKeyManager.getBaseInstance().getAWSKey(true))
                .append(DOUBLE_SKIP_LINE);

        stringBuilder.append(DOUBLE_SKIP_LINE);

        stringBuilder.append(DOUBLE_SKIP_LINE);

        stringBuilder.append(PINPOINT_USER_ID)
                .append(DELIMITER)
                .append(new PinPointManager().getPinpointEndpoint())
                .append(DOUBLE_SKIP_LINE);

        // Everything from the push token on is added inside this observer, so the clipboard is set
        // only when the LiveData delivers a value. Each further delivery appends again to the same
        // builder and copies the longer text.
        apiKeyManager.getFirebasePushId(false).observe(this, token -> {
            stringBuilder.append(FIREBASE_PUSH_TOKEN)
                    .append(DELIMITER).append(token)
                    .append(DOUBLE_SKIP_LINE);

           stringBuilder.append(HOST_TITLE)
                    .append(DELIMITER)
                    .append("https://global-api.moviehouse.example")
                    .append(DOUBLE_SKIP_LINE);

            stringBuilder.append(APP_MODULE_TITLE)
                    .append(SKIP_LINE)
                    .append(getDataConfigurationEndpoints(EndpointsType.Tickets))
                    .append(DOUBLE_SKIP_LINE);

            stringBuilder.append(ALIMENTOS_MODULE_TITLE)
                    .append(SKIP_LINE)
                    .append(getDataConfigurationEndpoints(EndpointsType.Food));

            String info = stringBuilder.toString();

            ClipData clip = ClipData.newPlainText(CLIPBOARD_LABEL, info);
            clipboardManager.setPrimaryClip(clip);

            Toast.makeText(getActivity(), getString(R.string.info_qa_clipboard), Toast.LENGTH_SHORT).show();
        });
    }

    private String getConfirmationDialogMessage() {
        String status;
        String statusAction;
        // Example: if the label reads enabled, the message asks whether to deactivate; with any
        // other label it asks whether to activate.
        if (getPinningStatus()) {
            status = getString(R.string.info_enabled);
            statusAction = getString(R.string.info_qa_deactivate);
        } else {
            status = getString(R.string.info_disabled);
            statusAction = getString(R.string.info_qa_activate);
        }
        return String.format("El pinning se encuentra actualmente %s. \u00bfDesea %s?", status, statusAction);
    }

    private void fillApiKeys(List<String> endpoints) {
        List<String> apiKeys = new ArrayList<>();
        // Key rows are added in this order: Pinpoint endpoint, API key, client secret and AWS key,
        // with the push token last once it arrives.
        apiKeys.add(String.format(PAIR_VALUE, PINPOINT_USER_ID, new PinPointManager().getPinpointEndpoint()));
        apiKeys.add(String.format(PAIR_VALUE, API_KEY, apiKeyManager.getBaseInstance().getHeaderApiKey("", false)));
        apiKeys.add(String.format(PAIR_VALUE, CLIENT_SECRET_KEY, apiKeyManager.getBaseInstance().getHeaderClientSecret("", false)));
        apiKeys.add(String.format(PAIR_VALUE, PINPOINT_TITLE, apiKeyManager.getBaseInstance().getAWSKey(true)));
        // The adapter is filled only from this observer, so the list keeps its previous contents
        // until a token is delivered. Each further delivery adds one more token row to the same
        // list and refills the adapter.
        apiKeyManager.getFirebasePushId(false).observe(this, pushToken -> {
            apiKeys.add(String.format(PAIR_VALUE, FIREBASE_PUSH_TOKEN, pushToken));
            fillEndpointAdapter(apiKeys, endpoints);
        });
    }

    private void fillEndpointAdapter(List<String> keys, List<String> endpoints) {
        // Key rows come before endpoint rows, each with its tag. Example: 5 keys and 3 endpoints
        // give 8 pairs, and the first 5 are tagged key.
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (String key : keys) {
            pairs.add(new Pair<>(KEY, key));
        }

        for (String endpoint : endpoints) {
            pairs.add(new Pair<>(ENDPOINT, endpoint));
        }

        endpointsAdapter.setEndpoints(pairs);
    }

    /**
     * Returns one endpoint per line with the shared base prefix removed, each followed by a
     * newline. An empty list gives an empty string.
     */
    private String getDataConfigurationEndpoints(EndpointsType endpointsType) {
        List<String> endpoints = apiKeyManager.getBaseInstance().getEndpointsFromDataConfiguration(endpointsType);
        StringBuilder builder = new StringBuilder();
        for (String endpoint : endpoints) {
            builder.append(endpoint.replace("https://cdn-api.moviehouse.example", ""));
            builder.append(SKIP_LINE);
        }
        return builder.toString();
    }
}
