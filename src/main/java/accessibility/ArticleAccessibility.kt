package accessibility

import com.zenvafen.core.model.data.ArticleItem

/** What a screen reader says for a teaser: its label, title and intro, in that order. */
fun ArticleItem.contentDescription(): String =
    listOfNotNull(label, title, introText).filter { it.isNotBlank() }.joinToString(", ")
