/*
 * Lists library names from LibraryStorage in a ListView whose rows follow storage order, so click
 * and context-menu positions are used directly as storage indexes. New and rename go through a
 * shared dialog that saves and then refreshes the list; delete removes, saves and refreshes.
 * Opening a library starts ChordLibraryActivity with the library id; in select mode it is started
 * for a result, and a successful result is forwarded to this activity's caller before it finishes.
 */
package com.solnelin.pianocompanionengine.userlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.solnelin.pianocompanion.R;
import com.solnelin.pianocompanionengine.BaseActivity;
import com.solnelin.pianocompanionengine.ChordUiUtils;

/**
 * The list of the user's libraries: new, rename, delete, and open one in ChordLibraryActivity. In
 * select mode the chord picked there is handed back to this activity's caller as "chord".
 */
public class UserLibraryActivity extends BaseActivity
{
    /**
     * Marks results coming back from a library opened in select mode.
     */
    private static final int OPEN_LIBRARY_REQUEST = 100;
    private ListView listView;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        setContentView(R.layout.user_library_activity);
        setupToolbar(true);
        getSupportActionBar().setTitle(R.string.user_library);
        listView = (ListView) findViewById(R.id.libraries);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is a storage index because refreshLibraries builds the adapter from
                // getLibraries in the same order.
                openLibrary(LibraryStorage.getInstance(getApplicationContext()).get(position));
            }
        });
        registerForContextMenu(listView);
        refreshLibraries();
    }

    private boolean isSelectMode()
    {
        // Read from the launching intent on each call; false when the extra is absent.
        return getIntent().getBooleanExtra("select_mode", false);
    }

    private void refreshLibraries()
    {
        Library[] libraries = LibraryStorage.getInstance(getApplicationContext()).getLibraries();
        String[] names = new String[libraries.length];
        for (int i = 0; i < libraries.length; i++)
            names[i] = libraries[i].getName();
        // A new adapter on every refresh keeps row positions in step with storage after each
        // change.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    private void openLibrary(Library library)
    {
        Intent intent = new Intent(this, ChordLibraryActivity.class);
        intent.putExtra("id", library.getId());
        // The flag is passed on so the opened library can return a chord; outside select mode no
        // result is expected.
        if (isSelectMode()) {
            intent.putExtra("select_mode", true);
            ChordUiUtils.startActivityForResultWithAnim(intent, this, OPEN_LIBRARY_REQUEST);
        } else {
            ChordUiUtils.startActivityWithAnim(this, intent, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chord picked in the library is passed on unchanged.
        if (requestCode == OPEN_LIBRARY_REQUEST && resultCode == Activity.RESULT_OK) {
            // Any other request code or a cancelled pick leaves this activity open.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, R.id.new_library, Menu.NONE, R.string.new_library);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.new_library) {
            // Null makes the dialog create a new library instead of renaming one.
            showLibraryDialog((Library) null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == R.id.libraries) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The header comes from storage at the long-pressed position, the same index the item
            // handlers use.
            menu.setHeaderTitle(LibraryStorage.getInstance(getApplicationContext()).get(info.position).getName());
            menu.add(Menu.NONE, R.id.edit, 0, R.string.edit_library);
            menu.add(Menu.NONE, R.id.delete, 1, R.string.delete);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        LibraryStorage storage = LibraryStorage.getInstance(getApplicationContext());
        if (item.getItemId() == R.id.edit) {
            showLibraryDialog(storage.get(info.position));
            return true;
        } else if (item.getItemId() == R.id.delete) {
            // Removed and persisted before the list is rebuilt; deleting the last library leaves
            // the list empty until loadFromPreferences runs again, since getInstance does not
            // reload.
            storage.remove(storage.get(info.position));
            LibraryStorage.saveToPreferences(getApplicationContext());
            refreshLibraries();
            return true;
        }
        return super.onContextItemSelected(item);
    }

    private void showLibraryDialog(final Library library)
    {
        // Wraps the shared dialog so the list is rebuilt after each save.
        showLibraryDialog(this, library, new Runnable() {
            @Override
            public void run() {
                refreshLibraries();
            }
        });
    }

    /**
     * A null library creates a new one; otherwise the library is renamed. onSaved runs after the
     * libraries are stored.
     */
    public static void showLibraryDialog(final Activity activity, final Library library, final Runnable onSaved)
    {
        // The name field and the ok and cancel buttons are looked up by id in the new_library
        // layout.
        final Dialog dialog = new Dialog(activity);

        dialog.setContentView(R.layout.new_library);
        if(library == null)
            dialog.setTitle(R.string.new_library);
        else {
            dialog.setTitle(R.string.edit_library);
            ((TextView) dialog.findViewById(R.id.name)).setText(library.getName());
        }
        Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = ((TextView) dialog.findViewById(R.id.name)).getText().toString();
                // A blank name is rejected and the dialog stays open.
                if (name.trim().length() == 0)
                    return;

                if(library == null) {
                    // add gives the new library the next free id; the stored name is the trimmed
                    // one.
                    LibraryStorage.getInstance(activity.getApplicationContext()).add(new Library(name.trim()));
                }
                else
                {
                    // The library came from storage, so renaming it in place changes the stored
                    // object and the save below persists it.
                    library.setName(name.trim());
                }
                // Storage is saved for both new and edited libraries.
                LibraryStorage.saveToPreferences(activity.getApplicationContext());
                // onSaved runs before dismiss, so the list is already refreshed when the dialog
                // closes.
                onSaved.run();
                dialog.dismiss();
            }
        });

        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only ok writes a name, so cancelling an edit leaves the library unchanged.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
