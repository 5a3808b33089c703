package app.core

import androidx.recyclerview.widget.DiffUtil
import cz.obvano.domain.model.Avatar

/** Avatars are the same item by id and the same content when equal (selection included). */
class AvatarDiffCallback : DiffUtil.ItemCallback<Avatar>() {
    override fun areItemsTheSame(oldItem: Avatar, newItem: Avatar): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Avatar, newItem: Avatar): Boolean = oldItem == newItem
}
