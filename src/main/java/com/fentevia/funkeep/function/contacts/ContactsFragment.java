/*
 * Shows the contact list with a search box, a select-all toggle and an import action, passing each
 * user action to ContactsPresenter and offering it a toast and an alert dialog. initView builds
 * the list, the search watcher and the loading dialog. initEvent then asks the presenter to load
 * data. The search box starts unfocusable: a tap on it goes through onViewClick, which enables
 * focus and opens the keyboard, and ContactsActivity turns focus off again after an outside touch.
 */
package com.fentevia.funkeep.function.contacts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.control.recycler.BluetoothDeviceDecoration;
import com.hein.funtest.R;
import com.fentevia.funkeep.adapter.ContactsAdapter;
import com.fentevia.funkeep.adapter.ContactsHeaderDecoration;
import com.fentevia.funkeep.base.BaseFragment;
import com.fentevia.funkeep.main.App;
import com.fentevia.funkeep.view.AlertDialogText;
import com.fentevia.funkeep.view.DialogProgress;

import java.util.ArrayList;

import app.ui.contacts.ContactsListener;
import contract.ContactsView;
import app.bribevia.DialogUtils;

import app.fragment.ShowKeyboardTask;
import app.progress.ProgressDialog;

public class ContactsFragment extends BaseFragment implements ContactsView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Must be set before initEvent, the search watcher, onViewClick or onResume run, since they
     * call it directly. Only onDestroy allows it to be null.
     */
    public ContactsPresenter presenter;
    public ContactsAdapter adapter;
    public ContactsHeaderDecoration headerDecoration;

    public View footerView;
    @BindView(R.id.rv_contacts_list)
    RecyclerView rvContacts;
    @BindView(R.id.ed_contacts_find)
    EditText edFind;
    @BindView(R.id.ll_contacts_bottom)
    LinearLayout llBottomMenu;
    @BindView(R.id.tv_contacts_select)
    TextView tvAllSelect;

    public ProgressDialog loadingDialog = null;

    public DialogProgress progressDialog = null;

    /**
     * Given to the adapter in initView, so item events from the list reach this listener, which is
     * built with code 0 and this fragment.
     */
    public final ContactsListener itemListener = new ContactsListener(0, this);

    @Override
    public final int getContentViewResId() {
        return R.layout.fragment_contacts;
    }

    @Override
    public final void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    public void initView(View view) {
        loadingDialog = new ProgressDialog();
        loadingDialog.show(activity, ResourceUtils.getString(R.string.loading));
        // Unfocusable at the start, so a tap arrives as a click in onViewClick instead of opening
        // the keyboard directly.
        edFind.setFocusable(false);
        edFind.setFocusableInTouchMode(false);
        edFind.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                          }

                                          @Override
                                          public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                          }

                                          @Override
                                          public final void afterTextChanged(Editable editable) {
                                              String filterName = editable.toString().trim();
                                              // The text is trimmed first. Whitespace-only input
                                              // such as "  " counts as empty and restores the full
                                              // list, while " an " filters on "an".
                                              if (!TextUtils.isEmpty(filterName)) {
                                                  presenter.updateFilterContacts(filterName);
                                              } else {
                                                  presenter.updateAllContacts();
                                              }
                                              Log.d("ContactsFragment", "afterTextChanged: filterName = " + filterName);
                                          }
                                      }
        );
        rvContacts.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with an empty list.
        adapter = new ContactsAdapter(activity, new ArrayList<>());
        rvContacts.setAdapter(this.adapter);
        rvContacts.addItemDecoration(new BluetoothDeviceDecoration(ResourceUtils.getColor(R.color.colorContactsDivider)));
        headerDecoration = new ContactsHeaderDecoration(activity);
        adapter.listener = itemListener;
        footerView = ResourceUtils.inflate(R.layout.item_contacts_foot);
    }

    @Override
    public final void initEvent() {
        presenter.onLoadData();
    }

    @OnClick(value = {R.id.ed_contacts_find, R.id.ll_contacts_select, R.id.ll_contacts_import})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contacts_select:
                // Works as a toggle: when every contact is already selected the tap cancels the
                // selection, otherwise it selects all.
                if (presenter.isAllSelected()) {
                    presenter.cancelSelectContacts();
                    break;
                }
                presenter.allSelectContacts();
                break;
            case R.id.ll_contacts_import:
                presenter.importContacts();
                break;
            case R.id.ed_contacts_find:
                edFind.setFocusable(true);
                edFind.setFocusableInTouchMode(true);
                edFind.requestFocus();
                //打开软键盘
                edFind.postDelayed(new ShowKeyboardTask(edFind), 500L);
                break;
            default:
                break;
        }
    }

    public final void showSelectedCount(int count) {

        // The count fills the format placeholder of contacts_select_count and is passed as a boxed
        // Integer.
        String msg = String.format(ResourceUtils.getString(R.string.contacts_select_count), Integer.valueOf(count));
        Toast toast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT);
        // The bottom offset is 120 dp converted to pixels and rounded by adding 0.5 before the int
        // cast. Density 2.0 gives 240.5, so 240 px; density 1.5 gives 180.5, so 180 px.
        toast.setGravity(Gravity.BOTTOM, 0, (int) (120.0F * ResourceUtils.getResources().getDisplayMetrics().density + 0.5F));
        toast.show();
    }

    public final void showAlertDialog(String message) {
        AlertDialogText alertDialog = new AlertDialogText(activity);
        alertDialog.title = "";
        alertDialog.message = message;
        // Only the OK label is filled; the second label is empty, and DialogUtils is passed as the
        // click handler.
        alertDialog.setButtons(ResourceUtils.getString(R.string.ok), "", new DialogUtils());
        alertDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy run even when no presenter was ever attached.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        presenter.onVisibleChange();
    }

    @Override
    public final void setPresenter(ContactsContract.Presenter event) {
        throw null;
    }
}
