/*
 * Lets tests drive JavaFX code from the test thread. Each call is posted with Platform.runLater
 * and waited on through a CompletableFuture for up to 120 seconds. rodar starts an action without
 * waiting for it, and meanwhile checks the open windows every 100 ms. It presses OK on each dialog
 * and records the dialog's title, header and content, so an action that waits on a dialog can
 * finish. janelas and fechaJanelas work only with non-dialog stages.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Runs screen code on the JavaFX thread for the tests, answering the dialogs it opens.
 */
public class FxTeste {

    static {
        // Starts the toolkit once, when the class loads. Turning implicit exit off keeps the
        // toolkit alive after a test closes its last window.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    /** Runs the call on the JavaFX thread and returns its result. */
    public static <T> T naFx(Callable<T> chamada) throws Exception {
        return emFx(chamada).get(120, TimeUnit.SECONDS);
    }

    private static <T> CompletableFuture<T> emFx(Callable<T> chamada) {
        CompletableFuture<T> fim = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                // Any Throwable, errors included, completes the future exceptionally, so the
                // waiting test gets it wrapped in an ExecutionException instead of waiting until
                // the timeout.
                fim.complete(chamada.call());
            } catch (Throwable t) {
                fim.completeExceptionally(t);
            }
        });
        return fim;
    }

    /**
     * Runs the action on the JavaFX thread and, until it ends and once after, closes each dialog
     * with OK, typing the answer into a dialog that asks for text. Returns the dialogs' texts.
     */
    public static List<String> rodar(Runnable acao, String resposta) throws Exception {
        CompletableFuture<Void> fim = emFx(() -> {
            acao.run();
            return null;
        });
        List<String> textos = new ArrayList<>();
        // Polling stops after two minutes even if the action has not ended, and the get below then
        // times out.
        long limite = System.currentTimeMillis() + 120_000;
        boolean acabou;
        do {
            // The done flag is read before the sleep and the sweep, so one more sweep runs after
            // the action has ended and catches any dialog the action opened last.
            acabou = fim.isDone();
            Thread.sleep(100);
            // The sweep is queued on the JavaFX thread, so it runs only once the action has
            // finished or is waiting in a nested event loop, such as a dialog's showAndWait.
            textos.addAll(naFx(() -> fechaDialogos(resposta)));
        } while (!acabou && System.currentTimeMillis() < limite);
        fim.get(1, TimeUnit.SECONDS);
        return textos;
    }

    public static List<String> rodar(Runnable acao) throws Exception {
        return rodar(acao, "");
    }

    /** The stages showing now, dialogs left out. */
    public static List<Stage> janelas() throws Exception {
        return naFx(() -> {
            List<Stage> lista = new ArrayList<>();
            for (Window w : Window.getWindows()) {
                if (w instanceof Stage && dialogo(w) == null) {
                    lista.add((Stage) w);
                }
            }
            return lista;
        });
    }

    public static void fechaJanelas() throws Exception {
        for (Stage s : janelas()) {
            naFx(() -> {
                s.close();
                return null;
            });
        }
    }

    private static List<String> fechaDialogos(String resposta) {
        List<String> textos = new ArrayList<>();
        // Iterates over a copy, because firing OK closes the dialog and removes it from
        // Window.getWindows.
        for (Window w : new ArrayList<>(Window.getWindows())) {
            DialogPane pane = dialogo(w);
            if (pane != null) {
                Button ok = (Button) pane.lookupButton(ButtonType.OK);
                // Dialogs without an OK button are neither recorded nor closed.
                if (ok != null) {
                    // A missing header or content appears as null, as in Erro|null|Dados
                    // Incorretos.
                    textos.add(((Stage) w).getTitle() + "|" + pane.getHeaderText() + "|" + pane.getContentText());
                    if (pane.lookup(".text-field") instanceof TextField) {
                        ((TextField) pane.lookup(".text-field")).setText(resposta);
                    }
                    ok.fire();
                }
            }
        }
        return textos;
    }

    private static DialogPane dialogo(Window w) {
        // A window counts as a dialog when its scene root contains a node with the style class
        // dialog-pane.
        Node n = w.getScene() == null ? null : w.getScene().getRoot().lookup(".dialog-pane");
        return n instanceof DialogPane ? (DialogPane) n : null;
    }
}
