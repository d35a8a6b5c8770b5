/*
 * Shows a scrolling list of shared chord progressions loaded from a remote service, with a search
 * box and a "voted" filter, and lets the user preview, open or vote on each entry. initialize
 * builds the RecyclerView around the activity's `items` list, and loadSongs is the single path
 * that refills that list using the current `query` and `voted` values. The options menu only
 * changes those two fields and decides when loadSongs runs again. Each view holder plays a preview
 * through the shared synth player, opens the progression editor after saving a converted track, or
 * sends a vote and patches its item in place.
 */
package com.solnelin.pianocompanionengine.sequencer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.AppServices
import com.solnelin.pianocompanionengine.BaseActivity
import com.solnelin.pianocompanionengine.FluidSynth
import com.solnelin.pianocompanionengine.ChordUiUtils
import com.solnelin.pianocompanionengine.IconProvider
import com.solnelin.pianocompanionengine.Settings2
import com.solnelin.pianocompanionengine.TypefaceHelper
import com.solnelin.pianocompanionengine.VersionCheck
import com.solnelin.pianocompanionengine.dto.songtive.ListItemDto
import com.solnelin.view.AvatarView
import java.util.Date

class SongtiveProgressionsActivity : BaseActivity() {

    /**
     * Shared by reference with ProgressionAdapter, so it is refilled in place by loadSongs rather
     * than replaced.
     */
    val items = ArrayList<ListItemDto>()
    var itemsList: RecyclerView? = null
        private set
    /**
     * Search text passed to getSongs; null means no text filter, and it is also used to refill the
     * search field when it is reopened.
     */
    var query: String? = null
    /**
     * When true, loadSongs asks the service for voted songs only, and the menu shows the filled
     * "voted" icon.
     */
    var voted: Boolean = false


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        connectionAlertEnabled = true
        setContentView(R.layout.songtive_progressions)
        itemsList = findViewById(R.id.items_list)
        // Two staggered columns in the compact layout, one column otherwise.
        val layoutManager = StaggeredGridLayoutManager(if (isCompactLayout) 2 else 1,
                StaggeredGridLayoutManager.VERTICAL)
        itemsList!!.setHasFixedSize(true)
        itemsList!!.setLayoutManager(layoutManager)
        itemsList!!.adapter = ProgressionAdapter(items)

        val createProgressionButton = findViewById<ImageButton>(R.id.create_progression_button)!!
        createProgressionButton.setBackground(IconProvider.getCircleBackground(80, ContextCompat.getColor(this, R.color.main_color1)))
        createProgressionButton.setOnClickListener {
            if (VersionCheck.hasEclairApis()) {
                val intent: Intent = Intent(getBaseContext(), ChordProgressionActivity::class.java)
                ChordUiUtils.startActivityWithAnim(this, intent, this)
            } else {
                Toast.makeText(this, R.string.available_for_android21plus, Toast.LENGTH_SHORT).show()
            }
        }
        loadSongs()
        setupToolbar(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 0 reloads the list, and any other result
        // leaves it unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            loadSongs()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val searchItem: MenuItem = menu!!.add(R.string.search)
        searchItem.setIcon(IconProvider.createOffsetIcon(iconSize(), Color.WHITE))
        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_ALWAYS)
        val actionBar: ActionBar = supportActionBar!!
        val themedContext: Context = actionBar.themedContext
        val searchView: SearchView = SearchView(themedContext)
        // Reopening the search field shows the last stored query instead of an empty box.
        searchView.setOnSearchClickListener {
            searchView.setQuery(query, false)
        }
        searchView.setQueryHint(getString(R.string.search))
        MenuItemCompat.setActionView(searchItem, searchView)
        // Closing the search reloads with whatever `query` holds, and returning false keeps
        // SearchView's default close handling.
        searchView.setOnCloseListener {
            loadSongs()
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String): Boolean {
                // Submitting only stores the text, and the list is not reloaded here; loadSongs
                // picks it up on the next close, filter toggle or activity result.
                query = newText
                searchView.clearFocus()
                // Marks the next text change as caused by clearing the field below
                searchView.setTag(java.lang.Boolean.TRUE)
                searchView.setQuery("", false)
                searchView.setIconified(true)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Blank input becomes null, so "   " clears the filter, "rock" is kept as is, and
                // a null newText stays null.
                var text = if (newText?.trim()?.isEmpty() ?: false) null else newText
                // Skips the change caused by the setQuery("") in onQueryTextSubmit, and clears the
                // tag so later typing is handled again. Without this check, clearing the field
                // would overwrite the query that was just submitted with null.
                if (searchView.getTag() != null && searchView.getTag() as Boolean) {
                    searchView.setTag(null)
                    return false
                }
                query = text
                return true
            }

        })

        val votedItem: MenuItem = menu.add(R.string.voted)
        votedItem.setIcon(if (voted) IconProvider.createTintedTile(iconSize(), Color.WHITE)
        else IconProvider.createTintedIcon(iconSize(), Color.WHITE))
        votedItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // Flips the filter, redraws its icon to match, and reloads the list so it reflects the new
        // state.
        votedItem.setOnMenuItemClickListener (fun (_: MenuItem): Boolean {
            voted = !voted
            votedItem.setIcon(if (voted) IconProvider.createTintedTile(iconSize(), Color.WHITE)
            else IconProvider.createTintedIcon(iconSize(), Color.WHITE))
            loadSongs()
            return true
        })

        return true
    }

    // Reloads the progressions and marks the ones the signed-in user voted for
    fun loadSongs() {
        // Runs asynchronously, and the result is only applied inside the callbacks, so `items`
        // still holds the old data until they run.
        AppServices.getInstance().serviceClient.getSongs(query, voted, {
            val songs = it
            val user = Settings2.getInstance().getProfile()

            // Vote marking needs both a stored profile and a profile token. Without them the songs
            // are shown with hasMyVote as the service returned it.
            if (user != null && Settings2.getInstance().hasProfileToken()) {
                // Date(0) asks for the user's votes from the start of epoch time onward.
                AppServices.getInstance().serviceClient.getUserVotes(user.username!!, Date(0), {
                    votes ->
                    if (votes != null) {
                        // A song is marked as voted when at least one vote record for its id has
                        // toggle set. With S songs and V votes this takes up to S×V comparisons.
                        for (songItem in songs) {
                            var hasVote = false
                            for (vote in votes) {
                                if (vote.song == songItem.id && vote.toggle) {
                                    hasVote = true
                                    break
                                }
                            }
                            songItem.hasMyVote = hasVote
                        }
                    }
                    // When votes is null the songs are still shown, just without marks. Clearing
                    // and refilling keeps the list instance the adapter holds, then the whole
                    // adapter is redrawn.
                    items.clear()
                    items.addAll(songs)
                    itemsList!!.adapter!!.notifyDataSetChanged()
                })
            } else {
                items.clear()
                items.addAll(songs)
                itemsList!!.adapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Reads the list it was given on every call, so changes the activity makes to that list show
     * up after notifyDataSetChanged.
     */
    class ProgressionAdapter(private val items: ArrayList<ListItemDto>) : RecyclerView.Adapter<ProgressionAdapter.ProgressionViewHolder>() {

        override fun getItemCount(): Int {
            return items.size;
        }

        override fun onBindViewHolder(progressionViewHolder: ProgressionViewHolder, i: Int) {
            progressionViewHolder.bind(items.get(i))
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProgressionViewHolder {
            val view: View = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.progression_list_item,
                            viewGroup, false)
            return ProgressionViewHolder(view)
        }

        /**
         * Inner class, so it can reach the adapter; it is also the click listener for the row,
         * preview, like and download buttons.
         */
        inner class ProgressionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
            private val trackName: TextView
            private val trackDescription: TextView
            private val avatar: AvatarView
            private val createdBy: TextView
            private val votesLabel: TextView
            private val createdAt: TextView
            private val playPreviewButton: ImageButton
            private val likeButton: ImageButton
            val downloadButton: ImageButton
            /**
             * Local play state for this holder; it flips on every tap of the preview button.
             */
            var previewPlaying: Boolean = false
            private val iconSize: Int
            private val iconColor: Int
            var item: ListItemDto? = null
                private set

            init {
                trackName = itemView.findViewById(R.id.track_name)
                trackDescription = itemView.findViewById(R.id.track_description)
                avatar = itemView.findViewById<AvatarView>(R.id.track_avatar)
                createdBy = itemView.findViewById(R.id.track_created_by)
                createdAt = itemView.findViewById(R.id.track_created_at)
                playPreviewButton = itemView.findViewById<ImageButton>(R.id.play_preview_button)
                itemView.setOnClickListener(this)
                playPreviewButton.setOnClickListener(this)
                likeButton = itemView.findViewById<ImageButton>(R.id.btnLike)
                votesLabel = itemView.findViewById(R.id.votesLabel)
                downloadButton = itemView.findViewById<ImageButton>(R.id.download)
                // Every icon drawn by this holder uses a 40dp square in the main colour.
                iconSize = BaseActivity.dpToPx(playPreviewButton.context, 40F)
                iconColor = ContextCompat.getColor(playPreviewButton.context, R.color.main_color1)
                downloadButton.setImageDrawable(IconProvider.getDownloadIcon(iconSize, iconColor))
                downloadButton.setOnClickListener(this)
                likeButton.setOnClickListener(this)
            }

            fun updatePreviewIcon() {
                playPreviewButton.setImageDrawable(if (previewPlaying) IconProvider.createPlainAltIcon(iconSize, iconColor)
                else IconProvider.createTintedIcon2(iconSize, iconColor))
            }

            /**
             * Rebinding replaces `item`, which the click handlers and the vote callback read to
             * find the current entry.
             */
            fun bind(item: ListItemDto) {
                this.item = item;
                trackName.setText(item.name)
                val font = TypefaceHelper.instance.getTypeface(trackName.context, R.font.notoserif)
                trackName.typeface = font
                trackDescription.setText(item.description)
                avatar.user = item.createdBy
                createdBy.setText(item.createdBy?.username)
                val createdAtTimestamp = item.createdAt?.time

                // createdAt is required: an item without it makes bind throw a
                // NullPointerException.
                if (createdAtTimestamp is Long) {
                    val timestamp = createdAtTimestamp!!
                    // The minimum resolution is one minute, so the text is at least
                    // minute-grained, for example "2 minutes ago" rather than seconds.
                    createdAt.setText(DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), 1000 * 60L))
                } else {
                    throw NullPointerException()
                }
                updateVotes(item)
                updateLikeIcon(item.hasMyVote)
                updatePreviewIcon()
            }

            fun updateVotes(item: ListItemDto) {
                // String concatenation turns the vote count into label text, for example 7 becomes
                // "7".
                votesLabel.text = "" + item.votes
            }

            fun updateLikeIcon(liked: Boolean) {
                likeButton.setImageDrawable(if (liked) IconProvider.createTintedTile(iconSize, iconColor)
                else IconProvider.createTintedIcon(iconSize, iconColor))
            }

            override fun onClick(view: View) {
                when (view.id) {
                    R.id.play_preview_button ->
                        if (item != null) {
                            // The icon changes at once, before conversion finishes. If the
                            // converted track is null, nothing plays.
                            previewPlaying = !previewPlaying
                            updatePreviewIcon()
                            if (previewPlaying) {
                                AppServices.getInstance().chordTrackConverter.convertSongById(item!!.id!!, {
                                    val track: Track? = it
                                    if (track == null) return@convertSongById
                                    // Reset first so that an earlier track and its listener do not
                                    // remain loaded with the new one.
                                    AppServices.getInstance().synthPlayer.reset()
                                    AppServices.getInstance().synthPlayer.loadTrack(track)
                                    AppServices.getInstance().synthPlayer.setPositionListener(object : FluidSynth.PositionChangedListener {
                                        override fun onTrackItemPositionChanged(newPosition: Int) {
                                            // Stop the preview once the last item has been reached
                                            if (newPosition == track.size() - 1) {
                                                previewPlaying = false
                                                updatePreviewIcon()
                                                AppServices.getInstance().synthPlayer.stop()
                                            }
                                        }
                                    })

                                })
                            } else {
                                // Tapping again while playing stops the shared player, whichever
                                // track it is playing.
                                AppServices.getInstance().synthPlayer.stop()
                            }
                        }
                    R.id.download -> {
                        if (item != null) {
                            if (VersionCheck.hasEclairApis()) {
                                AppServices.getInstance().chordTrackConverter.convertSongById(item!!.id!!, {
                                    val track = it
                                    if (track != null) {
                                        // The row's context must be an Activity for the save and
                                        // launch below.
                                        val activity = downloadButton.context as Activity
                                        // The converted track is saved first so that
                                        // ChordProgressionActivity can open it as the last track.
                                        SongRepository.saveLastTrack(activity, track)
                                        ChordUiUtils.startActivityWithAnim(activity, Intent(activity.baseContext,
                                                ChordProgressionActivity::class.java), activity)
                                    }
                                })
                            } else {
                                Toast.makeText(downloadButton.context, R.string.available_for_android21plus, Toast.LENGTH_SHORT).show()
                            }

                        }
                    }
                    R.id.btnLike -> {
                        // Captures the clicked item in a local value so the callback updates that
                        // object even if this holder is rebound before the reply arrives.
                        val item = item ?: return
                        val currentValue = item.hasMyVote
                        AppServices.getInstance().serviceClient.setSongVote(item.id!!, !currentValue, {
                            val vote = it
                            if (vote != null) {
                                // Only a non-null reply changes the item. For example, 5 votes
                                // with no vote of mine becomes 6 votes with hasMyVote true, and
                                // liking it again would give 5 and false.
                                item.votes =  item.votes + (if (!currentValue) 1 else -1)
                                item.hasMyVote = !currentValue
                            }
                            // Holders are recycled, so the views are only refreshed while this
                            // holder still shows the same item, compared by identity.
                            if (this@ProgressionViewHolder.item === item) {
                                updateLikeIcon(item.hasMyVote)
                                updateVotes(item)
                            }
                        })
                    }
                }
            }
        }

    }
}
