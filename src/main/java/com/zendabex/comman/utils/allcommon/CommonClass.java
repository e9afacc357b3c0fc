/*
 * Stateless helpers that screens call directly: screen width in pixels, banner heights scaled from
 * a width, a length limit for a phone-number field, opening a support chat, and fetching the
 * Firebase instance token. The token fetch is asynchronous. Its result is stored both in the
 * static Tags.mStringGCMID and in a private SharedPreferences file under Tags.REG_ID, so code that
 * reads it must handle the value being absent until the success callback has run.
 */
package com.zendabex.comman.utils.allcommon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.zendabex.R;
import com.zendabex.comman.utils.Tags;
import com.zendabex.comman.utils.Utility;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

// All Common function

public class CommonClass {


    /**
     * Measures the default display through the activity's window manager, so the activity must
     * already have a window.
     */
    public int DeviceWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public void FirebaseToken(final Context context) {

        // This call returns at once and the token arrives later in one of the two listeners, so
        // callers cannot read it right after this call.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        Tags.mStringGCMID = instanceIdResult.getToken();

                        Utility.debugger("jvs token Common Class pref..." + Tags.mStringGCMID);

                        SharedPreferences sharedPreferences = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_DEVICETOKEN,
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(Tags.REG_ID, Tags.mStringGCMID);
                        // commit writes synchronously, so the token is on disk before onSuccess
                        // returns.
                        editor.commit();
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(context, "Issue in getting Device token. " + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Integer division truncates: a width of 1080 px gives 1080*1013/1600 = 683 px.
     */
    public int HeightLargeBanner(int bw) {

        return (bw * 1013) / 1600;
    }

    public int HeightMedBanner(int bw) {
        return (bw * 670) / 1600;
    }

    public int HeightSmallBanner(int bw) {
        return (bw * 266) / 1600;
    }

    /**
     * Unlike the other banners, this ratio is taller than it is wide: a width of 1080 px gives
     * 1080*910/800 = 1228 px.
     */
    public int HeightMultipleBanner(int bw) {
        return (bw * 910) / 800;
    }

    /**
     * Length is the allowed digit count as text. An empty string falls back to 40, and anything
     * non-numeric makes parseInt throw. A flag of 1 also clears the current text. setFilters
     * replaces every existing filter on the field.
     */
    public void MobileNoLength(String Length, EditText editText, int flag) {

        Log.v("log_tag", "Length " + Length);

        if (Length.equalsIgnoreCase("")) {
            if (flag == 1) {
                editText.setText("");

            }
            int maxLength = 40;
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            int maxLength = Integer.parseInt(Length);
            if (flag == 1) {
                editText.setText("");

            }
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

    }

    /**
     * Initialises the chat SDK with the account key before building the messaging screen, which
     * uses a default chat configuration and shows the app name as the bot label.
     */
    public void ZopimChatStart(Context context,String chatkey) {

        Chat.INSTANCE.init(context, chatkey);

        // Start the chat view

        ChatConfiguration chatConfiguration = ChatConfiguration.builder()
                .build();

        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .withBotLabelString(context.getResources().getString(R.string.app_name))
                .show(context, chatConfiguration);

    }


}
