/*
 * Lists chapters by unitTitle, reusing TitleAdapter's row binding and tap forwarding.
 */
package com.syvato.incometax.adapters

import android.content.Context
import com.syvato.incometax.model.chapter.Product

class ChapterAdapter(context: Context, chapters: ArrayList<Product>) :
    TitleAdapter<Product>(context, chapters, { it.unitTitle })
