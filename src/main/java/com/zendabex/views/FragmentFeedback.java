/*
 * Shows a contact form with fixed name, email and message inputs, prefilled from the stored login
 * when that user is active, plus extra fields fetched from the server. A loader runs
 * FeedBackFormData in the background, which fills feedbackFormResponse and formFields.
 * onLoadFinished then turns each text field into an EditText, recorded in textInputs and
 * fieldKeys, and each option field into a row of tappable images whose choice lands in
 * selectedOptions. Submit checks connectivity and the inputs, then ContactUsProcess posts
 * everything and shows the reply, going back on success. onResume and doWork make the activity's
 * toolbar, options layout and search icon visible.
 */
package com.zendabex.views;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.zendabex.R;
import com.zendabex.comman.loaders.LoaderTask;
import com.zendabex.comman.loaders.TaskExecutor;
import com.zendabex.comman.services.gsonvo.GetLanguageData;
import com.zendabex.comman.services.gsonvo.GetLoginData;
import com.zendabex.comman.services.webservice.FeedbackFormService;
import com.zendabex.comman.services.webservice.FetchContactInfoService;
import com.zendabex.comman.services.webservice.PostParseGet;
import com.zendabex.comman.utils.AllURL;
import com.zendabex.comman.utils.ClickGuard;
import com.zendabex.comman.utils.CommonHelper;
import com.zendabex.comman.utils.Snackbar;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.TransparentProgressDialog;
import com.zendabex.comman.utils.Utility;
import com.zendabex.comman.utils.allcommon.CommonClass;
import com.zendabex.comman.utils.ui.ActionEditText;
import com.zendabex.controllers.MainActivity;
import com.zendabex.vos.FeedbackFormVO;
import com.zendabex.vos.ServerFeedbackResponseVO;
import com.zendabex.vos.ServerResponseVO;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentFeedback extends NonCartFragment
{
	/**
	 * Host activity, cast once in onCreate; every UI call, snackbar and keyboard change below goes
	 * through it, so the host must be a MainActivity.
	 */
	MainActivity activity;
	
	public View fragmentView = null;
	
	EditText userNameEdit;
	EditText emailEdit;
	ActionEditText suggestionEdit;
	public TextView mTextViewSubmit;
	
	TextInputLayout emailLayout, nameLayout, messageLayout;
	
	CommonHelper commonHelper;
	ServerResponseVO serverResponse;
	
	/**
	 * Copied from the inputs on each submit click and read later by ContactUsProcess on its
	 * background thread.
	 */
	String userName = "", userEmail = "", userMessage = "";
	
	/**
	 * Written by FeedBackFormData off the UI thread and read in onLoadFinished once the loader
	 * delivers.
	 */
	ServerFeedbackResponseVO feedbackFormResponse;
	ArrayList<FeedbackFormVO> formFields;
	
	
	TransparentProgressDialog progressDialog;
	public GetLanguageData.GetLanguage mGetLanguage;
	PostParseGet requestSender;
	GetLoginData loginData;
	/**
	 * Field key to chosen option value for every option row; each row is seeded with "0" when
	 * built, so its key is sent even if nothing was tapped.
	 */
	HashMap<String, String> selectedOptions = new HashMap<String,String>();
	
	
	public static FragmentFeedback newInstance()
	{
		return new FragmentFeedback();
	}
	
	private LinearLayout lnr_Dynamic,lnr_RatingDynamic;
	/**
	 * textInputs and fieldKeys are filled together, one entry each per text field, so index i of
	 * one belongs to index i of the other; the submit call depends on that pairing.
	 */
	List<EditText> textInputs;
	List<String> fieldKeys;
	/**
	 * Id range of the row last tapped, start inclusive and end exclusive, set by
	 * ImageClickLIstener just before it calls DeselectButtons.
	 */
	int buttonStartId,buttonEndId;

	
	/**
	 * The keyboard is forced visible only when the view actually took focus.
	 */
	private void requestFocus(View view)
	{
		if (view.requestFocus())
		{
			activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
	
	/**
	 * Returns false and shows the error on the email layout when the trimmed email is empty or
	 * fails the helper's format check; otherwise it clears any earlier error and returns true.
	 */
	private boolean validateEmail()
	{
		String email = emailEdit.getText().toString().trim();
		if (email.isEmpty() || !commonHelper.isValidEmail(email))
		{
			emailLayout.setError(mGetLanguage.getEntervalidname());
			requestFocus(emailEdit);
			commonHelper.hideKeyboard(activity);
			return false;
		}
		else
		{
			emailLayout.setErrorEnabled(false);
		}
		return true;
	}
	/**
	 * Walks only the ids of the tapped row, giving the bordered background to the tapped image and
	 * the transparent one to the rest, so each row shows one choice and other rows keep theirs;
	 * the value replaces any earlier choice stored under sKey. Example: tapping 807 in the range
	 * 805 to 809 highlights 807 alone. Views are looked up through the activity, so they must be
	 * attached.
	 */
	public void DeselectButtons(int answer,String sKey,String sSelectedValue)
	{

		for (int i = buttonStartId; i < buttonEndId ; i++)
		{
			if(answer == i)
			{
				getActivity().findViewById(i).setBackgroundResource(R.drawable.img_feedback_border);
				
				if (selectedOptions.containsKey(sKey))
				{
					selectedOptions.put(sKey, sSelectedValue);
				}
				else
				{
					selectedOptions.put(sKey, sSelectedValue);
				}
			}
			else
			{
				getActivity().findViewById(i).setBackgroundResource(R.drawable.feedback_transperant);
			}
		}
	}
	/**
	 * Image click listener: highlights the clicked option of a rating row
	 * and stores its value.
	 */
	class ImageClickLIstener implements View.OnClickListener
	{
		int position,viewId;
		String fieldKey,optionValue;
		/**
		 * position is the option's index j within its row, and iViewId is the id given to the
		 * image when it was built.
		 */
		ImageClickLIstener(int position,int iViewId,String fieldKey,String optionValue)
		{
			this.position = position;
			this.viewId = iViewId;
			this.fieldKey = fieldKey;
			this.optionValue= optionValue;
		}
		@Override
		public void onClick(View v) 
		{
			Log.v("log_tag", "Click " + position + " ID --> "+viewId + " Value Click ==>  "+fieldKey);
			// position is the option's index in its row, so viewId - position is the row's first
			// id, and the row's option count gives the end. Example: third option (position 2) of
			// five with id 807 gives start 805 and end 810.
			if(position == 0)
			{
				buttonStartId = viewId;
			}
			else if(position == 1)
			{
				buttonStartId = viewId-1;
			}
			else if(position == 2)
			{
				buttonStartId = viewId-2;
			}
			else if(position == 3)
			{
				buttonStartId = viewId-3;
			}
			else if(position == 4)
			{
				buttonStartId = viewId-4;
			}
			else
			{
				buttonStartId = viewId-position;
			}
			// The parent is the row's image container, so its child count is the row's size and
			// fixes where the range ends.
			buttonEndId =buttonStartId+((ViewGroup) v.getParent()).getChildCount();
			DeselectButtons(viewId,fieldKey,optionValue);
		}
	}
	
	@Override
	public void doWork()
	{
		super.doWork();
		onResumeData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = (MainActivity) getActivity();
		requestSender = new PostParseGet(activity);
		commonHelper = new CommonHelper();
		serverResponse = new ServerResponseVO();
		loginData = new GetLoginData();
		mGetLanguage = new GetLanguageData.GetLanguage();
		formFields = new ArrayList<FeedbackFormVO>();
		textInputs = new ArrayList<EditText>();
		fieldKeys = new ArrayList<String>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.fragment_contact_us, container, false);
		// Language strings are reloaded with each new view; all hints, labels and messages below
		// come from this object.
		mGetLanguage = requestSender.getLangDataObj(activity);
		// A new view gets new dynamic fields, so the old view's keys and inputs go.
		fieldKeys.clear();
		textInputs.clear();

		lnr_Dynamic = fragmentView.findViewById(R.id.edt_Dynamic);
		lnr_RatingDynamic = fragmentView.findViewById(R.id.lnr_Rating);
		emailLayout = fragmentView.findViewById(R.id.fragment_contact_us_input_layout_email);
		emailLayout.setHint(mGetLanguage.getEmailmadatory());
		nameLayout = fragmentView.findViewById(R.id.fragment_contact_us_input_layout_name);
		nameLayout.setHint(mGetLanguage.getNamemadatory());
		messageLayout = fragmentView.findViewById(R.id.fragment_contact_us_input_layout_message);
		messageLayout.setHint(mGetLanguage.getWriteamessage());
		
		userNameEdit = fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_name);
		emailEdit = fragmentView.findViewById(R.id.fragment_contact_us_edittext_user_email);
		suggestionEdit = fragmentView.findViewById(R.id.fragment_contact_us_edittext_suggestion);
		mTextViewSubmit = fragmentView.findViewById(R.id.fragment_contact_us_textview_submit);
		mTextViewSubmit.setText(mGetLanguage.getSubmit());
		loginData = requestSender.getUserDataObj(activity);
		if (loginData != null && loginData.getData() != null)
		{
			if (loginData.getData().getUser() != null)
			{
				// Prefill happens only for a user whose active flag is "1"; a stored but inactive
				// user gets empty name and email.
				if (loginData.getData().getUser().getIs_active().equalsIgnoreCase("1"))
				{
					userNameEdit.setText(loginData.getData().getUser().getApp_user_firstname() + " " + loginData.getData().getUser().getApp_user_lastname());
					emailEdit.setText(loginData.getData().getUser().getApp_user_email());
				}
				else
				{
					userNameEdit.setText("");
					emailEdit.setText("");
				}
			}
		}
		
		mTextViewSubmit.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Checks run in order: connectivity, non-empty name, non-empty email, email
				// format, non-empty message. The first failure shows its message and stops, and
				// the upload task starts only when all of them pass.
				boolean ret = commonHelper.check_Internet(getActivity());
				if (ret == true)
				{
					userEmail = emailEdit.getText().toString().trim();
					userMessage=suggestionEdit.getText().toString().trim();
					userName =userNameEdit.getText().toString().trim();
					if (userName.equalsIgnoreCase(""))
					{
						Snackbar.with(activity).text(mGetLanguage.getEntername()).show(activity);
					}
					else if (userEmail.equalsIgnoreCase(""))
					{
						Snackbar.with(activity).text(mGetLanguage.getEnteremail()).show(activity);
					}
					else
					{
						if (!validateEmail())
						{
							return;
						}
						if (userMessage.equalsIgnoreCase(""))
						{
							Snackbar.with(activity).text(mGetLanguage.getPleaseentermessage()).show(activity);
						}
						else
						{
							new ContactUsProcess().execute();
						}
					}
				}
				else
				{
					
					Snackbar.with(activity).text(mGetLanguage.getCheckinternet()).show(activity);
				}
			}
		});
		ClickGuard.guard(mTextViewSubmit);
		// onCreateView runs on the UI thread, so the runnable runs at once and the form request
		// starts before the view is returned.
		activity.runOnUiThread(new Runnable()
		{
			
			@Override
			public void run()
			{
				getFeedBackFormData();
			}
		});
		return fragmentView;
	}
	
	public void getFeedBackFormData()
	{
		// Restarting loader 0 drops any earlier one with that id, so each new view fetches the
		// form again.
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>()
		{
			
			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader)
			{

			}
			
			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data)
			{
				// Results that arrive after the fragment is detached are dropped, since no view is
				// left to build fields into.
				if (!isAdded())
				{
					return;
				}
				// Destroying the loader once its result is used stops the same result from being
				// delivered again, which would append every dynamic field a second time.
				getLoaderManager().destroyLoader(0);
				// Connection and server errors are read from requestSender's flags; the form is
				// built only when neither is set.
				if (requestSender.isNetError)
				{
					Snackbar.with(activity)
					.text(mGetLanguage.getCheckinternet()).show(activity);
				}
				else if (requestSender.isOtherError)
				{
					Snackbar.with(activity)
					.text(mGetLanguage.getNotabletocommunicatewithserver()).show(activity);
				}
				else
				{
					
					// Fields are built only for status "1"; doInBackground copies formFields for
					// any status other than "0".
					if (feedbackFormResponse != null && feedbackFormResponse.getStr_Status() != null)
					{
						
						if (!feedbackFormResponse.getStr_Status().equalsIgnoreCase("1"))
						{
							return;
						}
						
						EditText editText;
						LinearLayout linearLayout,lnr_ImageDisplay;
						TextView txt_Title;
						// ids of the rating images start at 800 and are counted up
						int iViewId = 800;
						for (int i = 0; i < formFields.size();i++)
						{
							
							// A text-or-options value of "0" makes a plain text input, and
							// anything else makes an image rating row.
							if(formFields.get(i).getStr_Text_Or_Options().equalsIgnoreCase("0"))
							{
								editText = new EditText(getActivity());
								linearLayout = new TextInputLayout(getActivity());
								linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
							LinearLayout.LayoutParams layoutMain = 	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							editText.setLayoutParams(layoutMain);
							editText.setTextSize(12);
							editText.setTextColor(getResources().getColor(R.color.black));
							editText.setHint(formFields.get(i).getFieldName());
							editText.setHintTextColor(getResources().getColor(R.color.blue_color));
							lnr_Dynamic.setPadding(13, 13, 13, 13);
							// The key and its EditText are appended in the same step, which keeps
							// the two lists aligned.
							fieldKeys.add(formFields.get(i).getKey());
							linearLayout.addView(editText,layoutMain);
							textInputs.add(editText);
							if(lnr_Dynamic != null)
							{
								lnr_Dynamic.addView(linearLayout);
							}
							}
							else
							{
								 LayoutInflater inflater = null;

							    	inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								View v = inflater.inflate(R.layout.custom_feedback_form, null);
								
								txt_Title= v.findViewById(R.id.txt_Title);
								lnr_ImageDisplay= v.findViewById(R.id.lnr_ImageDisplay);
								txt_Title.setText(formFields.get(i).getFieldName());
								CommonClass commonClass = new CommonClass();
								
								// Images are square and split the device width evenly, minus 20
								// pixels each; for example, 1080 pixels and five options give
								// 1080/5 - 20 = 196.
								int iImageWidth = ((commonClass.DeviceWidth(getActivity())/formFields.get(i).getOptions().size())-20);
								selectedOptions.put(formFields.get(i).getKey(), "0");
								for (int j = 0; j < formFields.get(i).getOptions().size(); j++)
								{
									String sImageUrl = formFields.get(i).getOptions().get(j).getImageURL();
									ImageView ImageLogo = new ImageView(getActivity());
									// The id counter carries across rows, so ids are unique over
									// the whole form and consecutive within a row, which the
									// listener's start-id arithmetic relies on; a first row of
									// five takes 800 to 804 and the next starts at 805.
									ImageLogo.setId(iViewId++);
									LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(iImageWidth,iImageWidth);
									try
									{
		
										// Picasso loads asynchronously into the view, showing the
										// placeholder until the image arrives; a thrown exception
										// is logged and the image is left unloaded.
										Picasso.with(getActivity()).load(sImageUrl)
												.placeholder(R.drawable.bg_placeholder)
												.into(ImageLogo);

									}
									catch (Exception e)
									{
										e.printStackTrace();
										Log.v("log_tag", "Error got " + e.getMessage());
									}
									ImageLogo.setOnClickListener(new ImageClickLIstener(j,ImageLogo.getId(),formFields.get(i).getKey(),formFields.get(i).getOptions().get(j).getValue()));
									ImageLogo.setLayoutParams(layout);

									
									lnr_ImageDisplay.addView(ImageLogo);
								}
								lnr_RatingDynamic.addView(v);
								
							}
						}

					}
					

				}
			
			}
			
			@Override
			public Loader<TaskExecutor> onCreateLoader(int loaderID, Bundle params)
			{
				FeedBackFormData data = new FeedBackFormData(activity, null);
				return new LoaderTask<TaskExecutor>(activity, data);
			}
		});
	}
	
	/**
	 * Runs in the loader's background and reports only through the fragment's fields; it returns
	 * null, so onLoadFinished ignores its data argument.
	 */
	public class FeedBackFormData extends TaskExecutor
	{
		
		protected FeedBackFormData(Context context, Bundle params)
		{
			super(context, params);
		}
		
		@Override
		protected Object doInBackground()
		{
			FeedbackFormService feedbackFormService = new FeedbackFormService();
			try
			{
				// On any exception the trace is printed and formFields keeps its earlier contents.
				feedbackFormResponse = feedbackFormService.FetchFeedbackForm(getActivity(), AllURL.NEW_CRM1_URL + Tags.GetFeedbackForm);
				if (feedbackFormResponse != null && feedbackFormResponse.getStr_Status() != null && !feedbackFormResponse.getStr_Status().equalsIgnoreCase("0"))
				{
					// Clearing first makes a refetch replace the list instead of adding to it.
					formFields.clear();
					formFields.addAll(feedbackFormResponse.getData());
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Leaving the form sets the soft input back to hidden, undoing the always-visible state
		// that requestFocus may have set.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		onResumeData();
	}
	
	/**
	 * Each bar is checked for null separately, so a host without one of them still shows the
	 * others.
	 */
	public void onResumeData()
	{
		RelativeLayout mRelativeLayoutOptions = activity.mRelativeLayoutOptions;
		ImageView mImageViewSearch = activity.mImageViewSearch;
		ViewGroup toolbar = activity.toolbar;
		if (mRelativeLayoutOptions != null)
		{
			mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if (mImageViewSearch != null)
		{
			mImageViewSearch.setVisibility(View.VISIBLE);
		}
		if (toolbar != null)
		{
			toolbar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setDrawerStatus()
	{
		// The navigation drawer stays available while this screen is shown.
		activity.enableDrawer();
	}

	
	/**
	 * Sends name, email and message from the last submit click, the logged-in user's id (empty
	 * for a visitor with no stored user) and the dynamic field values; the reply goes into
	 * serverResponse.
	 */
	public class ContactUsProcess extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			FetchContactInfoService fetchContactInfoService = new FetchContactInfoService();
			// The EditText views themselves go to the service, alongside fieldKeys in matching
			// order and the whole selectedOptions map.
			serverResponse = fetchContactInfoService.fetchContactUsInformation(activity, AllURL.NEW_CRM1_URL
					+ Tags.ContactUsWebservice,
					userName,
					userEmail,
					userMessage,
					loginData != null && loginData.getData() != null && loginData.getData().getUser() != null ? loginData.getData().getUser().getQes_app_user_id() : "",
					fieldKeys,
					textInputs,
					selectedOptions);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			// The task can outlive the fragment; its spinner closes, and nothing more is shown
			// once it is detached.
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}
			if (!isAdded())
			{
				return;
			}
			// Connectivity is checked again after the call, so a dropped connection shows the
			// generic message instead of the reply.
			boolean ret = commonHelper.check_Internet(activity);
			if (ret == true)
			{
				if (serverResponse != null)
				{
					Utility.debugger("jvs mServerResponseVO status...." + serverResponse.getStatus());
					Utility.debugger("jvs mServerResponseVO msgggg...." + serverResponse.getMsg());
					// Status "1" shows the server's message and leaves the screen; any other
					// status shows the message and keeps the form open for another try.
					if (serverResponse.getStatus().equalsIgnoreCase("1"))
					{
						Snackbar.with(activity).text(serverResponse.getMsg()).show(activity);
						activity.onBackPressed();
					}
					else
					{
						Snackbar.with(activity).text(serverResponse.getMsg()).show(activity);
					}
				}
			}
			else
			{
				Snackbar.with(activity).text(mGetLanguage.getCheckinternet()).show(activity);
			}
			super.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute()
		{
			// Runs on the UI thread before the background work, so the spinner is visible for the
			// whole upload.
			progressDialog = new TransparentProgressDialog(activity, 0, false);
			progressDialog.show();
			super.onPreExecute();
		}
	}
}
