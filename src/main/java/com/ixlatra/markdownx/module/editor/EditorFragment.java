package com.ixlatra.markdownx.module.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.StringUtils;
import com.ixlatra.markdownx.widget.ObservableScrollView;

import java.util.regex.Pattern;

/**
 * The editor page holds the title and content fields and inserts Markdown at the content cursor.
 */
public class EditorFragment extends Fragment {
    final static String TAG = EditorFragment.class.getSimpleName();

    // editor container used in sync scroll
    View editorContainer;
    // used in sync scroll
    ObservableScrollView scrollView;
    EditText titleEditText;
    EditText contentEditText;
    Typeface typeface;
    UndoManager contentHelper;
    Activity activity;
    EditorCallback previewHelper;
    private Handler handler;
    boolean ignoreFocus;
    /**
     * pattern matching a string made only of digits, eg "123"
     */
    Pattern digitPattern = Pattern.compile("^\\d+$");

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_editor, container, false);

        scrollView = (ObservableScrollView) layout.findViewById(R.id.editor_scrollView);
        scrollView.setOnScrollChangedListener(new EditorScrollListener(this));
        editorContainer = layout.findViewById(R.id.editor_container);
        contentEditText = (EditText) layout.findViewById(R.id.content_edit);
        // typeface is set in onAttach, which the fragment lifecycle runs before onCreateView.
        contentEditText.setTypeface(typeface);
        contentHelper = new UndoManager(contentEditText);

        titleEditText = (EditText) layout.findViewById(R.id.title_edit);
        titleEditText.setTypeface(typeface);
        titleEditText.setOnFocusChangeListener(new TitleFocusListener(this));
        handler = new Handler();
        // Content is loaded asynchronously after the views exist, so this must stay after
        // contentEditText and titleEditText are assigned.
        new LoadEditorTask(this).execute("");
        return layout;
    }

    /**
     * Writes 'number' '#' marks and a space, then the selection. For example, 2 with "Intro" gives
     * "## Intro". 0 gives just " " before the selection.
     */
    public final void insertHeading(int number) {
        String content = contentEditText.getText().toString();
        int start = selectionStart();
        int end = selectionEnd();
        String selection = content.substring(start, end);
        String headContent = content.substring(0, start);
        int lineStart = headContent.lastIndexOf('\n');

        String curLine;
        if (lineStart != -1) {
            curLine = headContent.substring(lineStart + 1);
        } else {
            curLine = headContent;
        }

        StringBuilder insertString = new StringBuilder();
        for (int i = 0; i < number; i++) {
            insertString.append("#");
        }
        insertString.append(" ");

        // Whitespace before the cursor and the selected text are both replaced by the heading.
        if (StringUtils.isBlank(curLine)) {
            insertString.append(selection);
            String heading = insertString.toString();
            contentEditText.getText().replace(lineStart + 1, end, heading);
            // cursor after the heading
            contentEditText.setSelection(lineStart + 1 + heading.length());
        }
        else {
            // Insert the heading on a new line at the cursor.
            insertString.append(selection);
            String heading = "\n" + insertString.toString(); // '\n## [sele]'
            contentEditText.getText().replace(start, end, heading);
            // place cursor after the heading
            contentEditText.setSelection(start + heading.length());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1 (local image) and 2 (camera) are handled identically. Missing data and an
        // unresolvable path both show the same toast.
        switch (requestCode) {
            // get image from local
            case 1:
                if (data != null) {
                    Uri uri = data.getData();

                    // Get absolute file path from uri.
                    String filePath = FileUtils.getPathFromUri(activity, uri);
                    if (filePath != null) {
                        insertImage(filePath);
                    } else {
                        // Can't get file path from uri. Show error message.
                        Toast.makeText(App.getAppContext(), R.string.error_get_local_image, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Can't get file path from uri. Show error message.
                    Toast.makeText(App.getAppContext(), R.string.error_get_local_image, Toast.LENGTH_SHORT).show();
                }
                break;
            // Get photo from camera
            case 2:
                if (data != null) {
                    Uri uri = data.getData();

                    // Get absolute file path from uri.
                    String filePath = FileUtils.getPathFromUri(activity, uri);
                    if (filePath != null) {
                        insertImage(filePath);
                    } else {
                        // Can't get file path from uri. Show error message.
                        Toast.makeText(App.getAppContext(), R.string.error_get_local_image, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Can't get file path from uri. Show error message.
                    Toast.makeText(App.getAppContext(), R.string.error_get_local_image, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This reference is used for path lookup and by the table watchers for error strings.
        this.activity = activity;
        typeface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Regular.ttf");
    }

    /**
     * insert an image link to the editor
     * @param filePath absolute file path.
     */
    final void insertImage(String filePath) {
        String content = contentEditText.getText().toString();
        int start = selectionStart();
        int end = selectionEnd();
        String headContent = content.substring(0, start);
        int lineStart = headContent.lastIndexOf('\n');

        String curLine;
        if (lineStart != -1) {
            curLine = headContent.substring(lineStart + 1);
        } else {
            curLine = headContent;
        }


        String insertString = "![image](" + filePath + ")";

        if (StringUtils.isBlank(curLine)) {
            // Insert "![image]('/path/to/image')" at beginning of the line.
            contentEditText.getText().replace(lineStart + 1, end, insertString);
            // Set the cursor to after "![image".
            contentEditText.setSelection(lineStart + 1 + 7);
        }
        else {
            // Insert image on a new line at the cursor.
            insertString = "\n" + insertString; // insertString: "\n![image]('/path/to/image')"
            contentEditText.getText().replace(start, end, insertString);
            // Set the cursor to after "![image".
            contentEditText.setSelection(start + 8);
        }
    }

    /**
     * The selection's ends in text order: a selection made backwards has its start after its end.
     */
    final int selectionStart() {
        return Math.min(contentEditText.getSelectionStart(), contentEditText.getSelectionEnd());
    }

    final int selectionEnd() {
        return Math.max(contentEditText.getSelectionStart(), contentEditText.getSelectionEnd());
    }

    /**
     * @return current title, trimmed.
     */
    public final String getTitle() {
        // Returns null before the view is created.
        return titleEditText != null ? titleEditText.getText().toString().trim() : null;
    }

    /**
     * @return current content, not trimmed.
     */
    public final String getContent() {
        // Returns null before the view is created.
        return contentEditText != null ? contentEditText.getText().toString() : null;
    }

    final void launchPicker(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
