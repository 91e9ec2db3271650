// Stand-in for the directory chooser library's activity: browses the folders of external storage and answers
// result code 1 with the chosen folder's path in the extra "selected_dir".
package net.rdrei.android.dirchooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * No new-folder button exists, so newDirectoryName has no effect, unlike in the library.
 */
public class DirectoryChooserActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public static final int RESULT_CODE_DIR_SELECTED = 1;

    public final File root = Environment.getExternalStorageDirectory();
    public final List<File> folders = new ArrayList<>();
    public File current;
    public TextView pathView;
    public Button upButton;
    public Button chooseButton;
    public ListView list;
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        upButton = new Button(this);
        upButton.setText("Up");
        upButton.setOnClickListener(this);
        chooseButton = new Button(this);
        chooseButton.setText("Choose");
        chooseButton.setOnClickListener(this);
        list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        layout.addView(pathView);
        layout.addView(upButton);
        layout.addView(chooseButton);
        layout.addView(list);
        setContentView(layout);
        show(root);
    }

    public void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        folders.clear();
        File[] children = dir.listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.isDirectory();
            }
        });
        if (children != null) {
            Arrays.sort(children);
            folders.addAll(Arrays.asList(children));
        }
        adapter.clear();
        for (File folder : folders) {
            adapter.add(folder.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        show(folders.get(position));
    }

    @Override
    public void onClick(View view) {
        if (view == upButton && !current.equals(root)) {
            show(current.getParentFile());
        } else if (view == chooseButton) {
            // Read-only folders are accepted too; the library refuses them unless
            // allowReadOnlyDirectory is set.
            setResult(RESULT_CODE_DIR_SELECTED, new Intent().putExtra("selected_dir", current.getAbsolutePath()));
            finish();
        }
    }
}
