/*
 * Lists courses taken from remote config in a staggered grid and opens a course's URL when it is
 * tapped. initialize sets the layout and layout manager, then asks RemoteConfigService to fetch
 * and activate. Its callback logs whether any courses came back and installs a CourseAdapter. Each
 * view holder shows the course name, logs the open event and loads the banner through Glide.
 */
package com.solnelin.pianocompanionengine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.solnelin.pianocompanion.R
import com.solnelin.pianocompanionengine.dto.CourseDto
import com.solnelin.pianocompanionengine.services.RemoteConfigService

class CoursesActivity : BaseActivity() {
    private var recyclerView: RecyclerView? = null

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        title = getString(R.string.courses)
        connectionAlertEnabled = true

        setContentView(R.layout.courses)

        recyclerView = findViewById<RecyclerView>(R.id.items_list)
        // Uses two columns in compact layout and one column otherwise.
        val spanCount = if (isCompactLayout) 2 else 1
        val bookmarksLayoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = bookmarksLayoutManager

        // The adapter is set only inside this callback, so the list stays empty until the config
        // result arrives.
        RemoteConfigService.instance.fetchAndActivate(this) { config ->
            val courses = config.getCourses()
            // A null list and an empty list are both logged as Courses_EmptyList.
            if (courses != null && courses.isNotEmpty()) {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Courses_List")
            }
            else
            {
                AnalyticsHelper.getInstance().logObjectEvent(this, "Courses_EmptyList")
            }
            getRecyclerView()!!.adapter = CourseAdapter(courses, this)
        }
        setupToolbar(true)
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    internal class CourseAdapter(private val courses: Array<CourseDto>, val activity: Activity) : RecyclerView.Adapter<CourseAdapter.CourseViewHolder>() {
        override fun onBindViewHolder(viewHolder: CourseViewHolder, position: Int) {
            viewHolder.bind(courses[position])
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CourseViewHolder {
            val context = viewGroup.context
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.courses_list_item, viewGroup, false)
            return CourseViewHolder(view)
        }

        override fun getItemCount(): Int {
            return courses.size
        }

        internal inner class CourseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val nameView: TextView = itemView.findViewById<TextView>(R.id.name)
            private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)

            fun bind(course: CourseDto) {
                nameView.text = course.name
                // The click listener is set again on every bind, so a recycled holder opens the
                // course it now shows. A course without a URL only logs the event.
                itemView.setOnClickListener {
                    val params = Bundle()
                    params.putString("id", course.id)
                    AnalyticsHelper.getInstance().logEventWithParams(javaClass.name, "Courses_Open", params)
                    val url = course.url
                    if (url != null)
                    {
                        MainMenuActivity.openUrl(activity, url)
                    }
                }
                val banner = course.banner
                // A spinning progress drawable stands in while the banner loads, and the loaded
                // image is centre-cropped to fit.
                if (banner != null) {
                    val progressDrawable = CircularProgressDrawable(imageView.context)
                    progressDrawable.strokeWidth = 10.0f
                    progressDrawable.centerRadius = 50.0f
                    progressDrawable.start()

                    Glide.with(imageView.context).load(banner).placeholder(progressDrawable).centerCrop().into(imageView)
                } else {
                    // Holders are recycled, so clearing here stops a pending load or an earlier
                    // course's banner from showing on a course that has none.
                    Glide.with(imageView.context).clear(imageView)
                    imageView.setImageDrawable(null)
                }
            }
        }
    }
}
