/*
 * Shows the signed-in user's saved bank accounts in a list and lets the user add, edit or delete
 * them through a popup dialog. Every server call runs as a TaskExecutor inside a LoaderTask
 * started under loader id 0, writing its reply into the shared serverResponse field, which the
 * matching onLoadFinished then reads. Form values and the chosen bank id are copied into fields on
 * the UI side before a task starts, because the tasks read those fields rather than taking
 * arguments. A successful add, edit or delete ends by calling WalletdataExecute, which fetches the
 * list again and swaps in a new adapter.
 */
package com.zendabex.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.zendabex.R;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.services.webservice.AddBankInfoService;
import com.zendabex.comman.services.webservice.DeleteBankInfoService;
import com.zendabex.comman.services.webservice.FetchMyWalletInfoService;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.services.webservice.UpdateBankInfoService;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.CommonHelper;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.AddBankinfoVo;
import com.zendabex.vos.ServerResponseVO;

import java.util.ArrayList;

/**
 * Every operation here reuses loader id 0, and restartLoader replaces any loader already under
 * that id, so starting one operation while another is still running drops the earlier operation's
 * callbacks.
 */
public class FragmentBankDeatils extends NonCartFragment {

    // Specify a unique fragmnet id
    public static final String FRAGMENT_ID = "40";
    public View fragmentView = null;
    Bundle arguments;
    public GetLoginData mGetLoginData;
    private GetLanguageData.GetLanguage mGetLanguage;
    public PostParseGet mPostParseGet;
    /**
     * Written by whichever task ran last and read by the onLoadFinished that follows it. Nothing
     * else passes results between the background work and the UI callbacks.
     */
    ServerResponseVO serverResponse;
    CommonHelper commonHelper;
    /**
     * Starts empty in onCreate so the first clear() in WalletdataExecute has a list to act on, and
     * is then replaced by the list the server returns.
     */
    private ArrayList<AddBankinfoVo> mAddBankInfoArrayList;

    String bankFetchMode;
    TextView addBankButton;

    ListView bankListView;
    Dialog bankDialog;
    /**
     * Inputs for the next add, update or delete request. They are set just before a loader is
     * started and read inside doInBackground, so the assignment must come first.
     */
    String bankName = "", accountNo = "",
            ifscCode = "", bankId = "";
    EditText bankNameEdit, accountNoEdit, ifscCodeEdit;
    TextInputLayout bankNameLayout, accountNoLayout, ifscCodeLayout;

    /**
     * Rebuilt on each successful list fetch rather than updated in place.
     */
    MyBaseAdapter bankAdapter;

    /**
     * Binds each AddBankinfoVo to a row that shows the bank name, the masked account number, the
     * IFSC code, and edit and delete icons. Each row's click handlers capture the row's position
     * and read the item again when clicked.
     */
    public class MyBaseAdapter extends ArrayAdapter<AddBankinfoVo> {
        ArrayList<AddBankinfoVo> items;

        public MyBaseAdapter(Context context, int textViewResourceId,
                             ArrayList<AddBankinfoVo> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public int getCount() {
            // Returns the size of the same list handed to the superclass, so the count follows any
            // change made to that list.
            return items.size();
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {

            // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups run
            // only when a row is inflated for the first time.
            ViewHolder holder = null;
            if (null == v) {
                LayoutInflater vi = mainActivity.getLayoutInflater();

                v = vi.inflate(R.layout.row_bank_details, parent, false);

                holder = new ViewHolder();
                holder.bankNameText = v
                        .findViewById(R.id.row_bank_textview_bankname_value);
                holder.accountNoText = v
                        .findViewById(R.id.row_bank_textview_AccountNo_value);
                holder.ifscCodeText = v
                        .findViewById(R.id.row_bank_textview_ifsc_value);
                holder.editButton = v.findViewById(R.id.row_bank_details_imageview_edit);
                holder.deleteButton = v.findViewById(R.id.row_bank_details_imageview_delete);

                // Stores the holder so that a later call receiving this view as v can take the
                // else branch below.
                v.setTag(holder);

            } else
                holder = (ViewHolder) v.getTag();

            // Runs for every row that gets drawn, so after scrolling bankId holds whichever row
            // was rendered last. That is why the edit and delete handlers assign it again from
            // their own position before sending a request.
            bankId = items.get(position).getBank_id();

            holder.bankNameText.setText(items.get(position).getBank_name());
            holder.ifscCodeText.setText(items.get(position).getBank_ifsc());
            // Mask all but the last four characters of the account number
            String accountNoTitle = items.get(position).getBank_account_number()
                    .replaceAll("\\w(?=\\w{4})", "*");
            // For example, "123456789012" becomes "********9012", because every character still
            // followed by four word characters is replaced. A value of four characters or fewer is
            // shown unchanged.
            holder.accountNoText.setText(accountNoTitle);

            // Opens the same popup layout as the add flow, filled with this row's stored values,
            // and sends an update when its save button is pressed.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assigned to the shared bankDialog field so that UpdateBank's success path
                    // can dismiss this dialog.
                    bankDialog = new Dialog(mainActivity);
                    bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    bankDialog.setContentView(R.layout.popup_add_bankdetalis);

                    TextInputLayout bankNameInput = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
                    TextInputLayout accountNoInput = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
                    TextInputLayout ifscCodeInput = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);
                    // The hints are fixed English strings, the same ones DilogbankDetails sets.
                    bankNameInput.setHint("Bank Name");
                    accountNoInput.setHint("Account No");
                    ifscCodeInput.setHint("IFSC Code");

                    // Local views, not the bankNameEdit fields. The validate methods read only
                    // those fields, so no validation runs on the values sent by this dialog.
                    final EditText bankNamenew, accountNonew, ifscCodenew;
                    bankNamenew = bankDialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
                    accountNonew = bankDialog.findViewById(R.id.popup_add_bank_edittext_account_no);
                    ifscCodenew = bankDialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);
                    bankNamenew.setText(items.get(position).getBank_name());
                    accountNonew.setText(items.get(position).getBank_account_number());
                    ifscCodenew.setText(items.get(position).getBank_ifsc());


                    TextView updatebank = bankDialog.findViewById(R.id.popup_add_bank_textview_save_Details);
                    updatebank.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copied into the shared fields before UpdateBank, because
                            // UpdateBankData reads them in doInBackground.
                            bankName = bankNamenew.getText().toString();
                            accountNo = accountNonew.getText().toString();
                            ifscCode = ifscCodenew.getText().toString();
                            // Taken from the clicked row's position, not from whatever getView
                            // last wrote into bankId.
                            bankId = items.get(position).getBank_id();

                            UpdateBank();
                        }
                    });

                    bankDialog.show();
                }
            });

            // Sends a delete for this row's bank id straight away, with no confirmation step.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankId = items.get(position).getBank_id();
                    DeleteBank();
                }
            });

            return v;
        }
    }

    /**
     * Caches a row's child views so getView can rebind a recycled row without looking them up
     * again.
     */
    static class ViewHolder {

        TextView bankNameText, accountNoText, ifscCodeText;
        ImageView editButton, deleteButton;
    }

    /**
     * If the view takes focus, the window is told to keep the soft keyboard shown. The validators
     * call hideKeyboard right after this call.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // Validating name
    private boolean validateBankName() {
        // A value of only spaces, such as "   ", trims to empty and fails. A passing value is
        // still sent untrimmed, because the save handler copies the raw text.
        if (bankNameEdit.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity)
                    .text("Please Enter Bank Name")
                    .show(mainActivity);
            // Puts the error under the field as well as in the Snackbar. The else branch clears it
            // once a later attempt passes.
            bankNameLayout.setError("Please Enter Bank Name");
            requestFocus(bankNameEdit);
            commonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            // Turning the error off removes a message left by an earlier failed save.
            bankNameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Runs only the empty check. The 16-character limit is applied afterwards by the save handler.
     */
    private boolean validateAccountNo() {
        if (accountNoEdit.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity)
                    .text("Please Enter Account No")
                    .show(mainActivity);
            accountNoLayout.setError("Please Enter Account No");
            requestFocus(accountNoEdit);
            commonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            accountNoLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Runs only the empty check. The 11-character limit is applied afterwards by the save handler.
     */
    private boolean validateIFSCCode() {
        if (ifscCodeEdit.getText().toString().trim().isEmpty()) {
            Snackbar.with(mainActivity)
                    .text("Please Enter IFSC Code")
                    .show(mainActivity);
            ifscCodeLayout.setError("Please Enter IFSC Code");
            requestFocus(ifscCodeEdit);
            commonHelper.hideKeyboard(mainActivity);
            return false;
        } else {
            ifscCodeLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Sends the add request with the values already copied into bankName, accountNo and ifscCode,
     * then reloads the list if the server accepts it.
     */
    public void AddBankData() {
        // restartLoader with id 0 discards any loader already under that id, so a second save tap
        // starts a fresh request instead of getting a cached result.
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id,
                                                               Bundle args) {
                        GetBankData mGetBankData = new GetBankData(mainActivity, null);
                        return new LoaderTask<>(mainActivity,
                                mGetBankData);

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor taskExecutor) {
                        // Skips all UI work if the fragment has been detached by the time the
                        // loader finishes.
                        if (isAdded()) {
                            // Loader 0 is ended first, so the WalletdataExecute call below starts
                            // the wallet fetch as a new loader under the same id.
                            getLoaderManager().destroyLoader(0);
                            // The network and server error flags on mPostParseGet are checked
                            // before serverResponse. When either is set, only that message is
                            // shown, and the dialog stays open.
                            if (mPostParseGet.isNetError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getNotabletocommunicatewithserver())
                                        .show(mainActivity);

                            } else {
                                // Status "1" closes the dialog and reloads the list; any other
                                // status shows the store's message and keeps the dialog open.
                                if (serverResponse != null
                                        && serverResponse
                                        .getStatus() != null) {
                                    serverResponse.getData();
                                    if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                        bankDialog.dismiss();
                                        WalletdataExecute();
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponse.getMsg()).show(mainActivity);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Calls the add-bank service and stores its reply in serverResponse. It returns null, so the
     * reply reaches onLoadFinished only through that field.
     */
    public class GetBankData extends TaskExecutor {

        protected GetBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);

        }

        @Override
        protected Object doInBackground() {
            try {
                bankFetchMode = "1";

                AddBankInfoService mAddBankInfoService = new AddBankInfoService();
                // The endpoint is the base URL plus the add tag. The user id comes from
                // mGetLoginData, which onCreateView fills before the first request.
                serverResponse = mAddBankInfoService
                        .fetchbankdata(
                                mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.AddBankDeatils,
                                mGetLoginData.getData().getUser()
                                        .getQes_app_user_id(), bankName,
                                accountNo, ifscCode, "add");

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the field means a failed call leaves no reply for onLoadFinished, so it
                // shows nothing unless an error flag is set.
                serverResponse = null;
            }

            // Always returns null; the result travels only through serverResponse.
            return null;
        }
    }

    /**
     * Deletes the bank whose id is currently in bankId. The callbacks follow the same layout as
     * AddBankData.
     */
    public void DeleteBank() {
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id,
                                                               Bundle args) {
                        DeleteBankData mDeleteBankData = new DeleteBankData(mainActivity, null);
                        return new LoaderTask<>(mainActivity,
                                mDeleteBankData);

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor taskExecutor) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getNotabletocommunicatewithserver())
                                        .show(mainActivity);

                            } else {
                                // Unlike add and update, any reply with a non-null status reloads
                                // the list, even a status other than "1", and no server message is
                                // shown.
                                if (serverResponse != null
                                        && serverResponse
                                        .getStatus() != null) {
                                    serverResponse.getData();
                                    WalletdataExecute();
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Calls the delete service for bankId and stores the reply in serverResponse.
     */
    public class DeleteBankData extends TaskExecutor {

        protected DeleteBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);

        }

        @Override
        protected Object doInBackground() {
            try {
                DeleteBankInfoService mDeleteBankInfoService = new DeleteBankInfoService();
                // Only the user id and bankId are sent, so the row handler must set bankId before
                // DeleteBank is called.
                serverResponse = mDeleteBankInfoService.deletebankdata(
                        mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.DeleteBankDeatils,
                        mGetLoginData.getData().getUser()
                                .getQes_app_user_id(), bankId);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Builds the add dialog and keeps its layouts and edit texts in fields, which is how the
     * validate methods reach them.
     */
    public void DilogbankDetails() {
        bankDialog = new Dialog(mainActivity);
        bankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bankDialog.setContentView(R.layout.popup_add_bankdetalis);

        bankNameLayout = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_Bank_name);
        accountNoLayout = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_account_no);
        ifscCodeLayout = bankDialog.findViewById(R.id.popup_add_bank_details_input_layout_ifsc_code);

        bankNameLayout.setHint("Bank Name");
        accountNoLayout.setHint("Account No");
        ifscCodeLayout.setHint("IFSC Code");

        // These fields are replaced each time the dialog opens, so the validators always look at
        // the dialog currently showing.
        bankNameEdit = bankDialog.findViewById(R.id.popup_add_bank_edittext_Bank_name);
        accountNoEdit = bankDialog.findViewById(R.id.popup_add_bank_edittext_account_no);
        ifscCodeEdit = bankDialog.findViewById(R.id.popup_add_bank_edittext_ifsc_code);

        TextView save = bankDialog.findViewById(R.id.popup_add_bank_textview_save_Details);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copied before validation so the values are already in place when AddBankData
                // starts its task.
                bankName = bankNameEdit.getText().toString();
                accountNo = accountNoEdit.getText().toString();
                ifscCode = ifscCodeEdit.getText().toString();

                // Ckeck for a valid name, if the user entered one.
                if (!validateBankName()) {
                    return;
                }
                // Ckeck for a valid Account No, if the user entered one.
                if (!validateAccountNo()) {
                    return;
                } else if (accountNo.length() > 16) {
                    // Checked only after the empty check passes. A 16-character number is accepted
                    // and a 17-character one is refused. The length counts untrimmed text, spaces
                    // included.
                    Snackbar.with(mainActivity)
                            .text("Please Enter Valid Account No")
                            .show(mainActivity);
                    return;
                }
                // Ckeck for a valid IFSC Code, if the user entered one.
                if (!validateIFSCCode()) {
                    return;
                } else if (ifscCode.length() > 11) {
                    // An 11-character code passes and a 12-character one is refused. There is no
                    // format check beyond length.
                    Snackbar.with(mainActivity)
                            .text("Please Enter Valid IFSC Code")
                            .show(mainActivity);
                    return;
                }

                // Reached only when all three fields pass. The dialog stays open until the server
                // replies with status "1".
                AddBankData();
            }
        });

        bankDialog.show();
    }

    /**
     * Sends the edit dialog's values with mode "update" and the row's bankId. On status "1" it
     * dismisses bankDialog and reloads the list; on any other status it shows the server's
     * message.
     */
    public void UpdateBank() {
        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id,
                                                               Bundle args) {
                        UpdateBankData mUpdateBankData = new UpdateBankData(mainActivity, null);
                        return new LoaderTask<>(mainActivity,
                                mUpdateBankData);

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor taskExecutor) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getNotabletocommunicatewithserver())
                                        .show(mainActivity);

                            } else {
                                if (serverResponse != null
                                        && serverResponse
                                        .getStatus() != null) {
                                    serverResponse.getData();
                                    if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                        bankDialog.dismiss();
                                        WalletdataExecute();
                                    } else {
                                        Snackbar.with(mainActivity).text(serverResponse.getMsg()).show(mainActivity);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Calls the update service with the shared fields and stores the reply in serverResponse, or
     * null if the call throws.
     */
    public class UpdateBankData extends TaskExecutor {

        protected UpdateBankData(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);

        }

        @Override
        protected Object doInBackground() {
            try {
                UpdateBankInfoService mUpdateBankInfoService = new UpdateBankInfoService();

                // Posts to the same endpoint tag as GetBankData; the two requests differ by the
                // "update" mode string and the extra bankId argument.
                serverResponse = mUpdateBankInfoService
                        .fetchbankdata(
                                mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.AddBankDeatils,
                                mGetLoginData.getData().getUser()
                                        .getQes_app_user_id(), bankName,
                                accountNo, ifscCode, "update", bankId);

            } catch (Exception e) {
                e.printStackTrace();
                serverResponse = null;
            }

            return null;
        }
    }


    /**
     * Loads the user's bank list. onCreateView calls it on first display, and it runs again after
     * each successful add, edit or delete.
     */
    public void WalletdataExecute() {


        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int id,
                                                               Bundle args) {
                        GetMyWallet mGetMyWallet = new GetMyWallet(mainActivity, null);
                        return new LoaderTask<>(mainActivity,
                                mGetMyWallet);

                    }

                    @Override
                    public void onLoadFinished(Loader<TaskExecutor> loader,
                                               TaskExecutor taskExecutor) {
                        if (isAdded()) {
                            getLoaderManager().destroyLoader(0);
                            if (mPostParseGet.isNetError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getCheckinternet())
                                        .show(mainActivity);
                            } else if (mPostParseGet.isOtherError) {
                                Snackbar
                                        .with(mainActivity)
                                        .text(mGetLanguage
                                                .getNotabletocommunicatewithserver())
                                        .show(mainActivity);

                            } else {
                                if (serverResponse != null
                                        && serverResponse
                                        .getStatus() != null) {
                                    // Any status other than "1" leaves the current list and
                                    // adapter as they are, with no message shown.
                                    if (serverResponse.getStatus().equalsIgnoreCase("1")) {
                                        // Empties the list the old adapter holds before the field
                                        // is pointed at the server's new list.
                                        mAddBankInfoArrayList.clear();
                                        serverResponse.getData();
                                        // Uses the server's list directly as the adapter's backing
                                        // list, and a new adapter is set rather than notifying the
                                        // old one.
                                        mAddBankInfoArrayList = serverResponse.getAddBankinfos();
                                        bankAdapter = new MyBaseAdapter(mainActivity,
                                                R.layout.row_bank_details,
                                                mAddBankInfoArrayList);

                                        bankListView.setAdapter(bankAdapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                    }
                });
    }

    /**
     * Calls the wallet service with the user id and stores the reply, whose bank entries
     * WalletdataExecute reads, in serverResponse.
     */
    public class GetMyWallet extends TaskExecutor {

        protected GetMyWallet(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);

        }

        @Override
        protected Object doInBackground() {
            try {
                FetchMyWalletInfoService mFetchMyWalletInfoService = new FetchMyWalletInfoService();
                // The URL is the base URL plus the wallet transaction tag. The only request
                // parameter is the user id.
                serverResponse = mFetchMyWalletInfoService
                        .fetwalletdata(
                                mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.WalletTransction,
                                mGetLoginData.getData().getUser()
                                        .getQes_app_user_id());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }


    /**
     * Creates the helpers that the tasks and callbacks need before any view exists. The signed-in
     * user's data is loaded later, in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the activity in mainActivity, which the adapter, dialogs, Snackbars and tasks all
        // use as their context.
        mainActivity = ((MainActivity) this.getActivity());
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();

        commonHelper = new CommonHelper();

        mGetLanguage = new GetLanguageData.GetLanguage();

        // An empty list, so the first successful fetch can call clear() on it safely.
        mAddBankInfoArrayList = new ArrayList<>();

        arguments = this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(
                R.layout.fragment_bankaccount_details, container, false);
        addBankButton = fragmentView
                .findViewById(R.id.fragment_bank_details_add_bank);

        bankListView = fragmentView
                .findViewById(R.id.fragment_bank_details_listview);

        // Must run before WalletdataExecute, since GetMyWallet reads the user id from
        // mGetLoginData. The instance made in onCreate is replaced here.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        WalletdataExecute();

        // Each tap builds a new add dialog through DilogbankDetails.
        addBankButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DilogbankDetails();
            }
        });

        return fragmentView;
    }

}
