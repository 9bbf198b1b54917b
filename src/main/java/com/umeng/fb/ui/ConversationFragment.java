/*
 * Runs one feedback conversation screen: a reply list topped by a contact header and an optional
 * welcome header, above an input area that can switch between contact entry, text entry with a '+'
 * button, and hold-to-speak audio. onCreateView builds the audio dialog and installs a static
 * handler. It then registers a sync listener, loads the conversation and switches the input to
 * text mode. Static helpers let listener and timer classes reach the fragment through that
 * handler, which always belongs to the most recently created view. Recording runs from onTouch on
 * the record button: pressing arms the dialog, dragging up marks a cancel, and releasing calls
 * finishRecording, which may append an audio reply. Lifecycle callbacks turn sync on and off,
 * delete audio files on stop and remove the sync listener when the view is destroyed.
 */
package com.umeng.fb.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.adapter.ReplyAdapter;
import com.umeng.fb.audio.VoiceManager;
import com.umeng.fb.config.FeedbackConfig;
import com.umeng.fb.image.UriHelper;
import com.umeng.fb.model.Contact;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.sync.ConversationSync;
import com.umeng.fb.res.ColorHelper;
import com.umeng.fb.res.IdHelper;
import com.umeng.fb.res.StringHelper;
import com.umeng.fb.res.ThemeHelper;
import com.umeng.fb.util.AudioFileHelper;
import com.umeng.fb.util.NetworkHelper;
import com.umeng.fb.util.PreferenceHelper;
import com.umeng.fb.util.ResourceHelper;
import com.umeng.fb.opus.OpusTool;
import com.umeng.fb.widget.InterceptTouchSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;

/**
 * Acts as both the pull-to-refresh listener, which reloads replies, and the touch listener of the
 * hold-to-speak record button.
 */
public class ConversationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener {


    private final static String TAG = ConversationFragment.class.getName();
    /**
     * Static and replaced on every onCreateView, so every instance shares the handler of the last
     * created view; the static send helpers need it to be non-null.
     */
    static Handler handler;
    /**
     * Full-screen, untitled dialog shown while recording; its child views are found once in
     * onCreateView and changed by showRecordState.
     */
    Dialog speechDialog;
    TextView countView, countDownTagView;
    View countDownView;
    EditText editText;
    Button sendButton;
    private ImageButton plusButton;
    /**
     * UI mode of the conversation fragment
     * 0: feedback mode, has a 'Contact' field
     * 1: normal conversation mode, has a '+' button
     * 2: audio feedback mode, has a 'Press to speak' button
     */
    int inputMode = 1;
    /**
     * Use inputMode = 1 by default
     */
    private final int defaultMode = 1;
    /**
     * Parallel to contactValues by index, and also to the spinner entries, since saveContact
     * indexes this array by the spinner position.
     */
    String[] contactKeys;
    private String[] contactValues;
    private List contacts;
    /**
     * Id of the last audio clip added as a reply; finishRecording compares it with audioId so the
     * same clip is never added twice.
     */
    private String lastAudioId;
    Conversation conversation;
    InterceptTouchSwipeRefreshLayout swipeLayout;
    private ConversationSync conversationSync;
    private SyncListener syncListener;
    private ReplyAdapter replyAdapter;
    Context context;
    private ListView replyList;
    private Button recordButton;
    VoiceManager recorder;
    Timer countDownTimer;
    FeedbackAgent feedbackAgent;
    Spinner contactSpinner;
    /**
     * Id of the clip currently being recorded, regenerated by startRecording.
     */
    String audioId;
    /**
     * cancelRecording is set while the finger is dragged far enough up. touchActive is cleared on
     * press; in this class it is set again only by finishRecording, or by a release that arrives
     * while it is still false, in which case no recording is finished.
     */
    boolean recordReady = false, cancelRecording = false, touchActive = false;
    View sendLayout;
    private TextView contactHintView, contactTitleView, welcomeView;

    /**
     * Generates a unique file id, prefixed with "R".
     *
     * @return A unique id.
     */
    static String generateAudioId() {
        // Gives "R" followed by a 36-character random UUID, 37 characters in all; onActivityResult
        // also uses it to name picked images.
        return "R" + UUID.randomUUID().toString();
    }

    /**
     * Creates a ConversationFragment object.
     */
    public static ConversationFragment newInstance(String conversationId) {
        String.format("newInstance(id=%s)", conversationId);
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        // onCreateView reads this key back; an empty id there makes it return the bare layout with
        // no list or input set up.
        args.putString("conversation_id", conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends a message with the given code to the fragment's handler.
     */
    static void sendHandlerMessage(int what) {
        // Message.obtain takes a pooled message; this fails if called before any onCreateView has
        // set the handler.
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * Sets the input view of the conversation fragment
     *
     * @param mode     Which kind of input view should be used
     * @param rootView The inflated root view
     */
    void switchInputView(int mode, View rootView) {

        // Each branch below removes every child of rootView and inflates a fresh layout, so
        // editText and the buttons must be looked up again from the new views.
        inputMode = mode;

        // Init contact view
        if (mode == 0) {
            ResourceHelper.init(context);
            View contactView = View.inflate(getActivity(), ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_input_contact"), null);
            ResourceHelper.init(context);
            contactSpinner = (Spinner) contactView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_contact_spinner"));
            // Create an ArrayAdapter using the string array and a default spinner layout
            ResourceHelper.init(context);
            // The entry array comes from the same theme resource id as contactValues, so spinner
            // positions, labels and contactKeys all line up by index.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                    ThemeHelper.getThemeResourceId(context), ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_contact_spinner"));
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            contactSpinner.setAdapter(adapter);
            ((ViewGroup) rootView).removeAllViews();
            ((ViewGroup) rootView).addView(contactView);
            // Points editText at the field inside the contact layout that was just added.
            editText = (EditText) rootView.findViewById(IdHelper.getEditTextId(context));

        }
        // Init editor view
        else if (mode == 1) {
            ResourceHelper.init(context);
            View editView = View.inflate(getActivity(), ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_input_conversation"), null);
            ((ViewGroup) rootView).removeAllViews();
            ((ViewGroup) rootView).addView(editView);
            editText = (EditText) rootView.findViewById(IdHelper.getEditTextId(context));
            ResourceHelper.init(context);
            plusButton = (ImageButton) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_plus_btn"));
            ResourceHelper.init(context);
            ImageButton recordTagButton = (ImageButton) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_record_tag_btn"));
            // The switch-to-audio button is only hidden when Opus is not supported; its click
            // listener is still attached.
            if (!OpusTool.isSupported()) {
                recordTagButton.setVisibility(View.GONE);
            }
            recordTagButton.setOnClickListener(new SwitchToAudioListener(this));
            plusButton.setOnClickListener(new PlusClickListener(this));
        }
        // Speech input view
        else if (mode == 2) {
            // The recorder is fetched once and reused across later switches into audio mode.
            if (recorder == null) {
                recorder = VoiceManager.getInstance(context);
            }
            // Uses the window token of the edit text kept from the previous mode, so audio mode
            // expects a text or contact mode to have been built first.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            ResourceHelper.init(context);
            View speechView = View.inflate(getActivity(),
                    ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_input_conversation_audio"), null);
            ((ViewGroup) rootView).removeAllViews();
            ((ViewGroup) rootView).addView(speechView);

            ResourceHelper.init(context);
            ImageButton keyboardTagButton = (ImageButton) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_keyboard_tag_btn"));
            keyboardTagButton.setOnClickListener(new SwitchToTextListener(this));
            ResourceHelper.init(context);
            recordButton = (Button) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_record_btn"));
            recordButton.setOnTouchListener(this);
        }

        ResourceHelper.init(context);
        // Every mode looks up the send button by the same id in its newly inflated layout.
        sendButton = (Button) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_send_btn"));

        if (mode == 0 && contactSpinner != null) {
            if (contacts == null) {
                contacts = new ArrayList();
            }
            editText.requestFocus();
            contactSpinner.setOnItemSelectedListener(new ContactSelectListener(this));
            // Preselects the first contact type that already has a stored value; if only the
            // second key has one, index 1 is chosen, and with none it falls back to 0.
            contactSpinner.setSelection(findDefaultContactIndex());
        } else {
            // Runs for modes 1 and 2; in mode 2 it affects the edit text left over from the
            // previous mode.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // Audio mode gets no text watcher or send listener. With empty text, contact mode disables
        // send (state 3) and text mode shows the '+' button in place of send (state 4).
        if (mode != 2 && editText != null) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                if (mode == 0) {
                    setButtonState(sendButton, 3);
                } else if (mode == 1) {
                    setButtonState(sendButton, 4);
                }
            }
            // Listeners are attached to the edit text of the layout just inflated, so each switch
            // adds one watcher to a new view rather than stacking on an old one.
            editText.addTextChangedListener(new InputTextWatcher(this, mode));
            sendButton.setOnClickListener(new SendClickListener(this, mode, rootView));

        }
    }

    /**
     * Button states: 0 shows 'release to send' on the primary colour with white text, and 1 shows
     * 'press to speak' on the secondary colour with black text. 2 enables the button and 3
     * disables it with secondary-colour text. 4 shows '+' and hides the button, while 5 does the
     * reverse. States 4 and 5 need plusButton, which only text mode sets; other values do nothing.
     */
    void setButtonState(Button button, int state) {
        switch (state) {
            case 0:
                ResourceHelper.init(context);
                button.setText(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_release_send"));
                button.setBackgroundDrawable(getResources().getDrawable(ColorHelper.getPrimaryColorId(context)));
                button.setTextColor(getResources().getColor(android.R.color.white));
                break;
            case 1:
                ResourceHelper.init(context);
                button.setText(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_press_speech"));
                button.setBackgroundDrawable(getResources().getDrawable(ColorHelper.getSecondaryColorId(context)));
                button.setTextColor(getResources().getColor(android.R.color.black));
                break;
            case 2:
                button.setEnabled(true);
                button.setTextColor(getResources().getColor(android.R.color.black));
                break;
            case 3:
                button.setEnabled(false);
                button.setTextColor(getResources().getColor(ColorHelper.getSecondaryColorId(context)));
                break;
            case 4:
                plusButton.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                break;
            case 5:
                plusButton.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Looks up the contact info of key.
     *
     * @param key The key of the contact info. If it is null, return all of them.
     * @return the contact info of key.
     */
    String lookupContact(String key) {
        // With a key, returns that stored value. With null, joins every entry that has both a
        // value and a label as "label: value\t", so one entry labelled Email with value x gives
        // "Email: x\t". It returns null when there is no map, when the key is absent or when
        // nothing was joined.
        Contact contact = feedbackAgent.dataStore.getData();
        Map<String, String> map = contact.contactMap;
        String contactString = null;
        if (map != null) {
            if (key == null) {
                contactString = "";
                for (String contactType : map.keySet()) {
                    // Entries whose key matches no contactKeys suffix have no label and are left
                    // out of the joined string.
                    if (map.get(contactType) != null && getContactLabel(contactType) != null)
                        contactString += getContactLabel(contactType) + ": " + map.get(contactType) + "\t";
                }
                if ("".equals(contactString)) {
                    contactString = null;
                }
            } else {
                contactString = map.get(key);
            }
        }
        return contactString;
    }

    /**
     * Sends a message with code 3 and the given value as arg1 to the fragment's handler.
     */
    static void sendCountDownMessage(int count) {
        // Code 3 carries the remaining count in arg1 for the handler to display.
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = count;
        handler.sendMessage(message);
    }

    /**
     * Stores the contact entered for the selected contact type and syncs it in the background.
     */
    static void saveContact(ConversationFragment fragment, String contactString) {
        // Needs contact mode to have been built, since the spinner position picks the key from
        // contactKeys.
        String key = fragment.contactKeys[fragment.contactSpinner.getSelectedItemPosition()];
        // Does nothing when the value is unchanged; contactString must be non-null because equals
        // is called on it.
        if (!contactString.equals(fragment.lookupContact(key))) {
            Contact contact = fragment.feedbackAgent.dataStore.getData();
            Map<String, String> map = contact.contactMap;
            // Starts a new map when no contact was stored before.
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(key, contactString);
            contact.contactMap = map;
            // Stores the whole contact as JSON under "user" together with the current time in
            // "last_update_at".
            PreferenceHelper.apply(fragment.feedbackAgent.dataStore.preferences.edit().putString("user", contact.toJson().toString())
                    .putLong("last_update_at", System.currentTimeMillis()));
            // Refreshes the header with the joined string of all contacts, not just the one that
            // was edited.
            fragment.setContactHint(fragment.lookupContact(null));
            // The upload runs on its own thread so the caller is not blocked by network work.
            new Thread(new ContactSyncTask(fragment)).start();
        }
    }

    /**
     * Delays DialogStateTask by 300 ms for state 1 and by 1000 ms for any other state, using a new
     * Timer each call.
     */
    private void showStateDelayed(int state) {
        int delay = 300;
        if (1 == state) {
            delay = 300;
        } else {
            delay = 1000;
        }
        (new Timer()).schedule(new DialogStateTask(this, state), delay);
    }

    /**
     * A non-null string is shown as-is under the 'change contact' title. Null shows the hint text
     * under the 'write contact' title.
     */
    private void setContactHint(String contactString) {
        if (contactString != null) {
            contactHintView.setText(contactString);
            ResourceHelper.init(context);
            contactTitleView
                    .setText(getResources().getString(
                            ResourceHelper.getResourceId(ResourceHelper.STRING,
                                    "umeng_fb_change_contact_title")));
        } else {
            ResourceHelper.init(context);
            contactHintView.setText(getResources().getString(
                    ResourceHelper.getResourceId(ResourceHelper.STRING,
                            "umeng_fb_contact_info_hint")));
            ResourceHelper.init(context);
            contactTitleView.setText(getResources().getString(
                    ResourceHelper.getResourceId(ResourceHelper.STRING,
                            "umeng_fb_write_contact_title")));
        }
    }

    /**
     * Looks up the label of the contact key
     *
     * @param key The key of the contact
     * @return The label of the contact
     */
    private String getContactLabel(String key) {
        // Matches by suffix and returns the first hit, so a key "x" matches an entry "a_x".
        // contactValues must be at least as long as contactKeys.
        for (int i = 0; i < contactKeys.length; i++) {
            if (contactKeys[i].endsWith(key)) {
                return contactValues[i];
            }
        }
        return null;
    }

    void showRecordState(int state) {
        // The state is first translated through RecordStateMap.states, so it must lie in
        // 1..states.length; 0 would index -1 and throw. The cases below switch on the translated
        // value.
        switch (RecordStateMap.states[state - 1]) {
            case 1:
                // Case 1 shows the recording look: the countdown area is visible, the number is
                // hidden, and the text is the slide-up-to-cancel hint.
                countDownView.setVisibility(View.VISIBLE);
                countView.setVisibility(View.GONE);
                ResourceHelper.init(context);
                countDownView.setBackgroundDrawable(getResources().getDrawable(ResourceHelper.getResourceId(ResourceHelper.DRAWABLE, "umeng_fb_audio_dialog_content")));
                ResourceHelper.init(context);
                countDownTagView.setText(getResources().getString(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_slide_up_cancel")));
                break;
            case 2:
                ResourceHelper.init(context);
                // Case 2 keeps the layout but swaps in the cancel background and the
                // release-to-cancel text.
                countDownView.setBackgroundDrawable(getResources().getDrawable(ResourceHelper.getResourceId(ResourceHelper.DRAWABLE, "umeng_fb_audio_dialog_cancel")));
                ResourceHelper.init(context);
                countDownTagView.setText(getResources().getString(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_release_cancel")));
                break;
            case 3:
                // Case 3 swaps to the numeric countdown view.
                countDownView.setVisibility(View.GONE);
                countView.setVisibility(View.VISIBLE);
                countDownTagView.setText(getResources().getString(StringHelper.getCountDownTextId(context)));
                break;
            case 4:
                ResourceHelper.init(context);
                countDownTagView.setText(getResources().getString(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_record_time_short")));
                break;
            case 5:
                ResourceHelper.init(context);
                // TextView.setText(int) treats the value as a string resource id, so no getString
                // call is needed.
                countDownTagView.setText(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_no_record_permission"));
                break;
            case 6:
                ResourceHelper.init(context);
                countDownTagView.setText(ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_record_fail"));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the audio dialog and starts recording if permitted, with a count down timer.
     */
    static void startRecording(ConversationFragment fragment) {
        // Order matters: the dialog is shown and the flags are reset before the permission and
        // start checks, so a failure is reported inside the dialog that is already open.
        fragment.showRecordState(RecordState.RECORDING);
        fragment.audioId = generateAudioId();
        fragment.speechDialog.show();
        fragment.recordReady = false;
        fragment.cancelRecording = false;
        fragment.notifyReplyChanged();
        // Without the permission, or when the recorder fails to start, the error state is shown
        // and state 5 follows 1000 ms later through showStateDelayed.
        if (!NetworkHelper.hasPermission(fragment.context, "android.permission.RECORD_AUDIO")) {
            fragment.showRecordState(RecordState.NO_PERMISSION);
            fragment.showStateDelayed(5);
        } else if (!fragment.recorder.startRecording(fragment.audioId)) {
            fragment.showRecordState(RecordState.FAIL);
            fragment.showStateDelayed(5);
        } else {
            // Any earlier countdown is cancelled so that only one timer ticks.
            if (fragment.countDownTimer != null) {
                fragment.countDownTimer.cancel();
            }
            fragment.countDownTimer = new Timer();
            // The first tick comes 51000 ms after the start, and later ticks follow every 1000 ms.
            fragment.countDownTimer.schedule(new CountDownTask(fragment), 51000L, 1000L);
        }
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Returns the index of the first key that has a stored contact, or 0 when none do.
     */
    private int findDefaultContactIndex() {
        for (int i = 0; i < contactKeys.length; i++) {
            if (lookupContact(contactKeys[i]) != null) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sends a message to the ReplyAdapter's handler
     */
    final void notifyReplyChanged() {
        // Code 0 goes to the ReplyAdapter's static handler, and only after this view has created
        // an adapter.
        Message msg = new Message();
        msg.what = 0;
        if (replyAdapter != null) {
            ReplyAdapter.getHandler().sendMessage(msg);
        }
    }

    final void finishRecording() {
        // Marks the touch as handled so later move events are tracked and a following release does
        // not start a second finish.
        touchActive = true;
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (recorder != null && recorder.recordStarted) {
            // Stops a clip from being added twice when it was already finished and recorded as
            // lastAudioId.
            if (null != lastAudioId && lastAudioId.equals(this.audioId)) {
                dismissAudioDialog();
                return;
            }
            // A drag-up cancel discards the recording and deletes its file.
            if (cancelRecording) {
                dismissAudioDialog();
                recorder.cancelRecording();
                AudioFileHelper.deleteAudioFile(context, this.audioId);
            } else if (recorder.getDuration() < 0.5F) {
                showRecordState(RecordState.TOO_SHORT);
                recorder.cancelRecording();
                showStateDelayed(5);
            } else if ((recorder.recorder.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED ? false : true)) {
                dismissAudioDialog();
                // The clip is added only when finishRecording returns a positive result; otherwise
                // the dialog just closes.
                if (recorder.finishRecording() > 0) {
                    // Set audio content to blank
                    conversation.addReply("", audioId, "audio_reply", recorder.getDuration());
                    lastAudioId = audioId;
                    scrollToBottom();
                }
            } else {
                dismissAudioDialog();
            }
        } else {
            dismissAudioDialog();
        }
    }

    /**
     * Also resets the record button to its idle 'press to speak' look, so recordButton must exist.
     */
    final void dismissAudioDialog() {
        if (speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
        setButtonState(recordButton, 1);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The activity serves as the context for every resource and helper lookup in this class.
        context = getActivity();

        ResourceHelper.init(context);
        speechDialog = new Dialog(context, ResourceHelper.getResourceId(ResourceHelper.STYLE, "umeng_fb_speech_dialog_style"));
        // requestWindowFeature has to be called before setContentView, or Android throws.
        speechDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        speechDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ResourceHelper.init(context);
        speechDialog.setContentView(ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_audio_dialog"));
        // A touch outside the dialog closes it.
        speechDialog.setCanceledOnTouchOutside(true);
        ResourceHelper.init(context);
        countDownView = speechDialog.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_audio_dialog_count_down_tv"));
        ResourceHelper.init(context);
        countView = (TextView) speechDialog.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_audio_dialog_count_tv"));
        ResourceHelper.init(context);
        countDownTagView = (TextView) speechDialog.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_audio_dialog_count_down_tag_tv"));
        // Each new view replaces the shared handler with one bound to this instance.
        handler = new ConversationHandler(this);
        String.format("onCreateView(savedInstanceState=%s)", savedInstanceState);
        ResourceHelper.init(context);
        // Keys come from an array resource, while the labels use the same theme resource id as the
        // spinner entries.
        contactKeys = getResources().getStringArray(ResourceHelper.getResourceId(ResourceHelper.ARRAY, "umeng_fb_contact_key_array"));
        contactValues = getResources().getStringArray(ThemeHelper.getThemeResourceId(context));
        ResourceHelper.init(context);
        View rootView = inflater.inflate(ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_fragment"), null, false);
        feedbackAgent = new FeedbackAgent(getActivity());
        conversationSync = ConversationSync.getInstance(getActivity());
        syncListener = new SyncListener(this);
        // Paired with removeListener in onDestroyView, since the sync object is shared.
        conversationSync.addListener(syncListener);
        Bundle bundle = getArguments();
        String conversationId = bundle.getString("conversation_id");
        // The sync learns the id before the empty check, so it is told even when the screen stays
        // empty.
        conversationSync.setConversationId(conversationId);
        if (TextUtils.isEmpty(conversationId)) {
            return rootView;
        }
        conversation = feedbackAgent.getConversation(conversationId);
        // trigger data sync
        conversationSync.sync();
        if (conversation == null) {
            return rootView;
        }
        ResourceHelper.init(context);
        replyList = ((ListView) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_reply_list")));

        /**
         * Set Adatper for conversation list And Contact view.
         *
         */
        ResourceHelper.init(context);
        sendLayout = rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_send_layout"));
        ResourceHelper.init(context);
        View contactView = inflater.inflate(ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_contact"), null, false);
        ResourceHelper.init(context);
        View contactTitle = contactView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_contact_title"));
        // The title and hint views sit inside the contact title view, which handles the click.
        contactTitleView = (TextView) contactTitle.findViewById(IdHelper.getContactTitleId(context));
        contactHintView = (TextView) contactTitle.findViewById(IdHelper.getContactHintId(context));
        setContactHint(lookupContact(null));
        contactTitleView.setTextColor(getResources().getColor(ColorHelper.getPrimaryColorId(context)));
        contactView.findViewById(IdHelper.getContactBackgroundId(context)).setBackgroundColor(getResources().getColor(ColorHelper.getPrimaryColorId(context)));
        contactTitle.setOnClickListener(new ContactTitleClickListener(this));
        replyList.setHeaderDividersEnabled(true);
        // Headers are added before setAdapter, which older Android versions require.
        replyList.addHeaderView(contactView);
        // The welcome header is shown unless the preference has been turned off; it defaults to
        // true. The stored welcome text replaces the layout's own text only when it is non-null.
        if (FeedbackConfig.getInstance(context).preferences.getBoolean("fb_welcome_info_switch_key", true)) {
            ResourceHelper.init(context);
            View welcomeView_item = inflater.inflate(ResourceHelper.getResourceId(ResourceHelper.LAYOUT, "umeng_fb_welcome_item"), null, false);
            ResourceHelper.init(context);
            welcomeView = (TextView) welcomeView_item.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_welcome_info"));
            if (FeedbackConfig.getInstance(context).getWelcomeInfo() != null) {
                welcomeView.setText(FeedbackConfig.getInstance(context).getWelcomeInfo());
            }
            replyList.addHeaderView(welcomeView_item);
        }
        replyAdapter = new ReplyAdapter(getActivity(), conversation);
        replyList.setAdapter(replyAdapter);

        ResourceHelper.init(context);
        swipeLayout = (InterceptTouchSwipeRefreshLayout) rootView.findViewById(ResourceHelper.getResourceId(ResourceHelper.ID, "umeng_fb_swipe_container"));
        swipeLayout.setOnRefreshListener(this);
        // The refresh spinner alternates between the primary and accent colours.
        swipeLayout.setColorSchemeResources(ColorHelper.getPrimaryColorId(context), ColorHelper.getAccentColorId(context),
                ColorHelper.getPrimaryColorId(context), ColorHelper.getAccentColorId(context));
        swipeLayout.setInterceptTouch(new InterceptTouchListener(this));
        /**
         * sets input view to normal conversation mode
         *
         */
        switchInputView(defaultMode, sendLayout);
        loadConversation();

        return rootView;
    }

    /**
     * @see Fragment#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code is RESULT_OK only if the user selected an Image
        if (Activity.RESULT_OK == resultCode) {
            // Request code 1 is the image pick. Local URIs are saved under a new "R" id, and any
            // other URI shows a toast asking for a picture.
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        String[] selectedImagePath = data.getDataString().split("/");
                        new StringBuilder("data.getDataString -- ").append(data.getDataString());
                        if (UriHelper.isLocalUri(context, data.getData())) {
                            UriHelper.saveUri(context, data.getData(), ConversationFragment.generateAudioId());
                        } else {
                            ResourceHelper.init(context);
                            Toast.makeText(context, ResourceHelper.getResourceId(ResourceHelper.STRING, "umeng_fb_please_select_picture"), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Loads the reply list of a conversation
     */
    public final void loadConversation() {
        // Needs a non-null conversation; the replies are delivered to ReplyLoadListener.
        ReplyLoadListener listener = new ReplyLoadListener(this);
        conversation.loadReplies(listener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Start data sync
        conversationSync.setActive(true);
    }

    @Override
    public final void onRefresh() {
        // Without a network the spinner is stopped at once; with one, replies are reloaded.
        if (NetworkHelper.isNetworkAvailable(getActivity())) {
            loadConversation();
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                float downY = event.getY();
                touchActive = false;
                setButtonState(recordButton, 0);
                // The dialog state is applied 300 ms after the press.
                showStateDelayed(1);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                float offsetY = event.getY();
                // Moves are ignored until touchActive is set.
                if (!touchActive) {
                    break;
                }
                // getY is relative to the button, so the drag counts as a cancel only when the
                // finger is more than 80 px above its top. For example, y = -100 gives 100 and
                // cancels, while y = -50 gives 50 and does not.
                if (0 - offsetY > 80) {
                    showRecordState(RecordState.CANCELLING);
                    cancelRecording = true;
                } else {
                    if (!recordReady) {
                        showRecordState(RecordState.RECORDING);
                    }
                    cancelRecording = false;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Both release and cancel reset the button look before deciding whether to finish.
                setButtonState(recordButton, 1);
                if (touchActive) {
                    finishRecording();
                } else {
                    touchActive = true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops sync, stops the countdown so no ticks arrive while paused, and refreshes the reply
        // list.
        conversationSync.setActive(false);
        if (countDownTimer != null)
            countDownTimer.cancel();
        notifyReplyChanged();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes this context's audio files each time the fragment stops.
        AudioFileHelper.deleteAudioFiles(context);
    }

    @Override
    public final void onDestroyView() {
        // The sync is shared, so the listener of this view goes with it.
        conversationSync.removeListener(syncListener);
        super.onDestroyView();
    }

    /**
     * 滚动到最下方
     */
    @SuppressLint("NewApi")
    final void scrollToBottom() {
        // Scrolls only when there is at least one reply and the device runs API level 9 or newer.
        if (replyAdapter.getCount() > 0 && android.os.Build.VERSION.SDK_INT >= 9) {
            // Positions here include the header rows (the contact header, and the welcome header
            // when shown), so the last reply is the list's last row.
            replyList.smoothScrollToPosition(replyList.getCount() - 1);
        }
    }
}
