/*
 * Lists the topics of one unit, whose id and title arrive as intent extras, and opens
 * DetailActivity for a tapped topic with that topic's title and id. The adapter is built over
 * topicArrayList, which the activity owns. The ViewModel's LiveData observer appends each
 * response's products to that same list and notifies the adapter, so the list must be changed in
 * place and never replaced.
 */
package com.syvato.incometax

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvato.incometax.adapters.TopicAdapter
import com.syvato.incometax.model.chapter.unit.Product
import com.syvato.incometax.viewmodel.TopicViewModel

class TopicActivity : AppCompatActivity() {
    var recyclerView: RecyclerView? = null
    var topicAdapter: TopicAdapter? = null
    var topicViewModel: TopicViewModel? = null
    /**
     * Shared by reference with topicAdapter; the tests read it to learn when the topics response
     * has arrived.
     */
    var topicArrayList: ArrayList<Product> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic)
        val title = intent.getStringExtra("title")
        val unit_id = intent.getStringExtra("unit_id")
        supportActionBar?.title = title
        topicAdapter = TopicAdapter(this, topicArrayList)
        topicAdapter?.setOnItemClick {
            val intent = Intent(this, DetailActivity::class.java)
            intent.putExtra("title", it.topicTitle)
            intent.putExtra("topic_id", it.topicId)
            startActivity(intent)
        }
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = topicAdapter
        topicViewModel = ViewModelProvider(this).get(TopicViewModel::class.java)
        // The unit id is stored before init, as DetailActivity does with the topic id.
        topicViewModel?.data?.value = unit_id
        topicViewModel?.init(this)
        // Each emission appends to the list; a null response or null products adds nothing but
        // still refreshes the rows.
        topicViewModel?.getTopicRepository()?.observe(this, Observer { topics ->
            topics?.products?.let { topicArrayList.addAll(it) }
            topicAdapter?.notifyDataSetChanged()
        })
    }
}
