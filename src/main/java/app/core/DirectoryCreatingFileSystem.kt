package app.core

/**
 * Creates any missing parent directories before opening a sink on the delegate.
 */
public class DirectoryCreatingFileSystem(
  file: FileStore,
) : ForwardingFileStore(file) {
  override fun openSink(
    path: FilePath,
  ): DataSink {
    val existingParents = buildList {
      // Collects missing ancestors from the nearest upward and stops at the first one that exists.
      var parent = path.parent()
      while (parent != null) {
        if (exists(parent)) break
        add(parent)
        parent = parent.parent()
      }
    }

    // Reversed so parents come before children, e.g. a, then a/b, then a/b/c.
    existingParents.asReversed().forEach {
      delegate.createDirectory(it)
    }

    return delegate.openSink(path)
  }
}
