/*
 * Transform run after a TotalCaptureResult arrives; it turns a list of capture request specs into
 * camera requests and submits them as one batch. Template-5 requests first try the ZSL path, which
 * feeds the newest buffered image to the reprocessing ImageWriter and attaches its capture result.
 * When that fails, the request's template is rewritten instead. An active flash quirk can add an
 * AE mode override, and the result is one combined future over the per-request futures.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageWriter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class ZslCaptureCallback implements FutureTransform {
    public final CapturePipeline.Session controller;
    public final List<CaptureRequestSpec> captureRequests;
    /**
     * Template of the overall capture; only 0 lets the flash-quirk AE override below apply.
     */
    public final int templateType;

    public ZslCaptureCallback(CapturePipeline.Session session, List requests, int template) {
        this.controller = session;
        this.captureRequests = requests;
        this.templateType = template;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        CapturePipeline.Session session = this.controller;
        List<CaptureRequestSpec> requests = this.captureRequests;
        int template = this.templateType;
        TotalCaptureResult result = (TotalCaptureResult) obj;
        session.getClass();
        ArrayList futures = new ArrayList<>();
        ArrayList<CaptureRequestSpec> builtRequests = new ArrayList<>();
        for (CaptureRequestSpec request : requests) {
            CaptureRequestSpec.Builder builder = new CaptureRequestSpec.Builder(request);
            CaptureResultData zslResult = null;
            // Only template-5 requests use the ZSL buffer, and only when neither the use case nor
            // flash has disabled it.
            if (request.templateType == 5) {
                ZslControl zslControl = session.control.zslControl;
                if (!zslControl.disabledByUseCase && !zslControl.disabledByFlash) {
                    androidx.camera.core.d imageProxy;
                    try {
                        RingBuffer buffer = zslControl.imageBuffer;
                        Object last;
                        // removeLast takes the newest image while the buffer lock is held. An
                        // empty buffer throws NoSuchElementException, which is logged and treated
                        // as no image.
                        synchronized (buffer.lock) {
                            last = buffer.queue.removeLast();
                        }
                        imageProxy = (androidx.camera.core.d) last;
                    } catch (NoSuchElementException e) {
                        Logger2.error("ZslControlImpl", "dequeueImageFromBuffer no such element");
                        imageProxy = null;
                    }
                    boolean queued = false;
                    if (imageProxy != null) {
                        ZslControl writerControl = session.control.zslControl;
                        writerControl.getClass();
                        Image image = imageProxy.A();
                        ImageWriter imageWriter = writerControl.reprocessingWriter;
                        // Queuing needs both a reprocessing writer and an image. An
                        // IllegalStateException from queueInputImage is logged and leaves queued
                        // false.
                        if (imageWriter != null && image != null) {
                            try {
                                imageWriter.queueInputImage(image);
                                queued = true;
                            } catch (IllegalStateException e) {
                                Logger2.error("ZslControlImpl", Texts.builder("enqueueImageToImageWriter throws IllegalStateException = ").append(e.getMessage()).toString());
                            }
                        }
                    }
                    if (queued) {
                        ImageMetadata imageMetadata = imageProxy.x1();
                        // The stored capture result is used only when the image metadata is a
                        // ResultImageMetadata; any other metadata sends the request down the
                        // template path.
                        if (imageMetadata instanceof ResultImageMetadata) {
                            zslResult = ((ResultImageMetadata) imageMetadata).captureResult;
                        }
                    }
                }
            }
            if (zslResult != null) {
                builder.cameraCaptureResult = zslResult;
            } else {
                // Session template 3 without video usage forces 4. Otherwise requests with -1 or 5
                // become 2 and all others keep their own template. For example, with session 1, a
                // template-5 request whose ZSL step failed becomes 2, and a template-1 request
                // stays 1.
                int newTemplate;
                if (session.template == 3 && !session.videoUsage) {
                    newTemplate = 4;
                } else {
                    int requestTemplate = request.templateType;
                    if (requestTemplate != -1 && requestTemplate != 5) {
                        newTemplate = -1;
                    } else {
                        newTemplate = 2;
                    }
                }
                if (newTemplate != -1) {
                    builder.templateType = newTemplate;
                }
            }
            FlashQuirkState quirkState = session.quirkState;
            // The override applies only when the quirk is both present and active and this
            // transform's template is 0. It then adds CONTROL_AE_MODE 3 as implementation options
            // on top of the request's own options.
            boolean overrideAeMode = quirkState.present && template == 0 && quirkState.active;
            if (overrideAeMode) {
                MutableOptions options = MutableOptions.create();
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                Integer aeMode = 3;
                options.insert(CaptureOptions.keyFor(key), aeMode);
                builder.addImplementationOptions(new CaptureOptions(ImmutableOptions.from(options)));
            }
            // Each request's future comes from a PipelineStep built on the builder before it is
            // built; the built request is then kept for the batch.
            futures.add(CompleterFutures.getFuture(new PipelineStep(0, session, builder)));
            builtRequests.add(builder.build());
        }
        // All requests go to the camera in one submitRequests call after the loop. An empty input
        // submits an empty list and returns a combined future over no futures.
        session.control.submitRequests(builtRequests);
        return new CombinedFuture<>(new ArrayList<>(futures), true, ExecutorHelpers.directExecutor());
    }
}
