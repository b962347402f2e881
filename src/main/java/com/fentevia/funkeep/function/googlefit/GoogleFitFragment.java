/*
 * Shows the Google Fit authorize button and, when it is pressed, asks Google Sign-In for the Fit
 * scopes unless the last signed-in account already holds all of them. The click handler gathers
 * scopes for step, calorie, distance and heart-rate data types and compares them with the
 * account's granted scopes. If any is missing, it builds sign-in options and a client, picks one
 * of three intent forms from the client's sign-in mode and starts it on the host activity with
 * request code 1. GoogleFitActivity handles the outcome, and the presenter field must be filled
 * before initEvent or onResume run, since both call into it.
 */
package com.fentevia.funkeep.function.googlefit;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;
import com.hein.funtest.R;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.main.App;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import fit.client.FitScopeCollector;

import com.google.android.gms.auth.api.signin.internal.SignInIntents;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInClient.SignInModes;

import com.fentevia.funkeep.inteface.IView;


public class GoogleFitFragment extends BaseFragment implements GoogleFitContract.View {

    public GoogleFitPresenter presenter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_google_fit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (null != getArguments()) {
            String param1 = getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initEvent() {
        presenter.onLoadData();
    }

    @Override
    public void setPresenter(GoogleFitContract.Presenter presenter) {
        // The cast requires the concrete GoogleFitPresenter; any other Presenter implementation
        // throws ClassCastException here.
        this.presenter = (GoogleFitPresenter) presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter hears about every resume, not only the first.
        presenter.onVisibleChange();

    }


    @OnClick({R.id.bt_google_fit_authorize})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bt_google_fit_authorize:
                AppCompatActivity hostActivity = activity;
                FitScopeCollector collector = new FitScopeCollector();
                collector.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
                collector.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA);
                collector.addDataType(DataType.TYPE_CALORIES_EXPENDED);
                collector.addDataType(DataType.AGGREGATE_CALORIES_EXPENDED);
                collector.addDataType(DataType.TYPE_DISTANCE_DELTA);
                collector.addDataType(DataType.AGGREGATE_DISTANCE_DELTA);
                collector.addDataType(DataType.TYPE_HEART_RATE_BPM);
                // The scopes come back as a HashSet, so a scope shared by several data types is
                // requested only once.
                HashSet<Scope> fitScopes = collector.scopes;
                // Google Sign-In returns null here when no account has signed in.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(App.instance);
                ArrayList<Scope> scopeList = new ArrayList<>(fitScopes);
                Scope[] scopes = scopeList.toArray(new Scope[scopeList.size()]);
                // true when the signed-in account already holds every requested scope
                boolean hasPermissions;
                // With no account every scope counts as missing, so the sign-in flow always
                // starts.
                if (account == null) {
                    hasPermissions = false;
                } else {
                    HashSet<Scope> requested = new HashSet<>();
                    Collections.addAll(requested, scopes);
                    List<Scope> granted = new ArrayList<>(account.getGrantedScopes());
                    // Extra granted scopes don't matter, but one missing requested scope does:
                    // granted {steps, calories} against requested {steps, calories, heart rate}
                    // gives false.
                    hasPermissions = new HashSet<>(granted).containsAll(requested);
                }
                // When everything is already granted, the click does nothing more.
                if (!hasPermissions) {
                    GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(App.instance);
                    // Throws NullPointerException with this message if the fragment has no host
                    // activity at click time.
                    Preconditions.checkNotNull(hostActivity, "Please provide a non-null Activity");
                    ArrayList<Scope> requestList = new ArrayList<>(fitScopes);
                    Scope[] requestScopes = requestList.toArray(new Scope[requestList.size()]);
                    Preconditions.checkNotNull(requestScopes, "Please provide at least one scope");
                    HashSet<Scope> scopeSet = new HashSet<>();
                    HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensions = new HashMap<>();
                    // With an empty scope array the set stays empty and the options carry no
                    // scopes.
                    if (requestScopes.length > 0) {
                        scopeSet.add(requestScopes[0]);
                        scopeSet.addAll(Arrays.asList(requestScopes));
                    }
                    Account signInAccount = null;
                    if (lastAccount != null) {
                        String email = lastAccount.getEmail();
                        // A null or empty email leaves signInAccount null, so the options name no
                        // account; "com.google" is the Android account type for Google accounts.
                        if (!TextUtils.isEmpty(email)) {
                            Preconditions.checkNotEmpty(email);
                            Preconditions.checkNonBlank(email);
                            signInAccount = new Account(email, "com.google");
                        }
                    }
                    // When the games scope is in the set, the games-lite scope is removed from it.
                    if (scopeSet.contains(GoogleSignInOptions.SCOPE_GAMES)) {
                        Scope scope = GoogleSignInOptions.SCOPE_GAMES_LITE;
                        if (scopeSet.contains(scope)) {
                            scopeSet.remove(scope);
                        }
                    }
                    ArrayList<Scope> optionScopes = new ArrayList<>(scopeSet);
                    // The options take the collected scopes, the account from above or null, and
                    // the empty extensions map; the remaining arguments are fixed.
                    GoogleSignInOptions options = new GoogleSignInOptions(3, optionScopes, signInAccount, false, false,
                            false, null, null, extensions, null);
                    GoogleSignInClient client = new GoogleSignInClient(hostActivity, options);
                    // The minus one maps a signInMode() of 1 to index 0 of switchMap, and the
                    // value found there picks the case below.
                    int mode = SignInModes.switchMap[client.signInMode() - 1];
                    com.google.android.gms.common.api.Api.ApiOptions apiOptions = client.getApiOptions();
                    Context context = client.getApplicationContext();
                    Intent intent;
                    // Each case builds the same sign-in intent from the client's options; cases 1
                    // and default differ only in the action they set on it, and case 2 keeps the
                    // intent as created.
                    switch (mode) {
                        case 1: {
                            GoogleSignInOptions fallbackOptions = (GoogleSignInOptions) apiOptions;
                            Object[] args = new Object[0];
                            SignInIntents.logger.debug("getFallbackSignInIntent()", args);
                            intent = SignInIntents.createSignInIntent(context, fallbackOptions);
                            intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                            break;
                        }
                        case 2:
                            intent = SignInIntents.createSignInIntent(context, (GoogleSignInOptions) apiOptions);
                            break;
                        default: {
                            GoogleSignInOptions noImplOptions = (GoogleSignInOptions) apiOptions;
                            Object[] args = new Object[0];
                            SignInIntents.logger.debug("getNoImplementationSignInIntent()", args);
                            intent = SignInIntents.createSignInIntent(context, noImplOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                            break;
                        }
                    }
                    // Starting it on the activity, not the fragment, sends the result to
                    // GoogleFitActivity.onActivityResult, which checks for this code 1.
                    hostActivity.startActivityForResult(intent, 1);
                }

                break;
        }
    }
}
