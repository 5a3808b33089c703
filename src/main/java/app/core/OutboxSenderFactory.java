/*
 * Builds the OutboxSender for a Sentry Android setup. It asks the path provider for the outbox
 * directory; a null or invalid path is logged as an error and yields null. Otherwise it wires an
 * EnvelopeProcessor, built from the options' envelope reader, serializer, logger and flush
 * timeout, into a sender given the path and a File for it.
 */
package app.core;

import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;

public final class OutboxSenderFactory implements OutboxFactory {

  public final OutboxPathSource outboxPathProvider;

  public OutboxSenderFactory(final AndroidOutboxPathProvider outboxPathProvider) {
    this.outboxPathProvider = outboxPathProvider;
  }

  @Override
  public OutboxSender createOutboxSender(
      SentryAndroidOptions sentryAndroidOptions) {
    final String outboxPath = outboxPathProvider.getOutboxPath();

    // Callers must handle a null result: a missing path and a path rejected by isValidPath both
    // log the same message and return null.
    if (outboxPath == null || !DescriptorBuilder.isValidPath(outboxPath, sentryAndroidOptions.getLogger())) {
      sentryAndroidOptions.getLogger().log(LogLevel.ERROR, "No outbox dir path is defined in options.");
      return null;
    }

    final EnvelopeProcessor envelopeFileObserver =
        new EnvelopeProcessor(
            sentryAndroidOptions.getEnvelopeReader(),
            sentryAndroidOptions.getSerializer(),
            sentryAndroidOptions.getLogger(),
            sentryAndroidOptions.getFlushTimeoutMillis());

    return new OutboxSender(
        sentryAndroidOptions.getLogger(),
        outboxPath,
        envelopeFileObserver,
        new File(outboxPath));
  }

  /**
   * Performs the same check createOutboxSender applies, exposed through the OutboxFactory
   * interface.
   */
  @Override
  public boolean isValidPath(final String path, final SentryLogger logger) {
    return DescriptorBuilder.isValidPath(path, logger);
  }
}
