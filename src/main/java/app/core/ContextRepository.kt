/*
 * Pairs a repository data source with an Android context, declaring no members.
 */
package app.core

import android.content.Context

class ContextRepository(private val dataSource: RepositoryDataSource, private val context: Context)
