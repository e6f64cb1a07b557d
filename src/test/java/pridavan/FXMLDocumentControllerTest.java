/*
 * Runs the Task from FXMLDocumentController to its end on a plain thread, then checks that it
 * returns true and that its progress, read on the JavaFX thread where the Task publishes it, is
 * 1.0.
 */
package pridavan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.concurrent.Task;

import org.junit.jupiter.api.Test;

import util.FxTeste;

class FXMLDocumentControllerTest {

    @Test
    void tarefaDoDialogoChegaAoFim() throws Exception {
        Task<?> tarefa = new FXMLDocumentController().createWorker();
        Thread t = new Thread(tarefa);
        t.start();
        t.join();
        assertEquals(true, tarefa.get());
        assertEquals(1.0, (double) FxTeste.naFx(tarefa::getProgress));
    }
}
