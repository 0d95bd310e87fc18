/*
 * Lists topics by topicTitle, reusing TitleAdapter's row binding and tap forwarding.
 */
package com.syvato.incometax.adapters

import android.content.Context
import com.syvato.incometax.model.chapter.unit.Product

class TopicAdapter(context: Context, topics: ArrayList<Product>) :
    TitleAdapter<Product>(context, topics, { it.topicTitle })
