/*
 * Shows the contents of the local database tables in a JavaFX screen and reloads them from
 * text-file importers, either one entity at a time or all at once. At startup each carrega* method
 * binds its table columns by property name and fills the table through a retornaLista*Banco
 * helper, which also stores the rows in a per-entity ObservableList field. The two combo kinds are
 * shown as FXML cards laid out in two-column grids. Each importa* method empties one entity
 * through its DAO singleton and calls the matching Recebe* loader, and the *TXT handlers wrap
 * these for the buttons. importaTudo runs every import on a background Task that hands each step
 * to the FX thread through naFx, then writes the new row counts into the first tab of tpPrincipal.
 */
package controller;

import DAO.CombosDAO.ComboDiversos01DAO;
import DAO.CombosDAO.ComboPizza01DAO;
import DAO.ParameterDAO.FavoritosDAO;
import DAO.ParameterDAO.FormaPagamentoDAO;
import DAO.ParameterDAO.MesasDAO2;
import DAO.ParameterDAO.TaxaEntregaDAO;
import DAO.ParameterDAO.TeclaDAO;
import DAO.ParameterDAO.UsuariosDAO;
import DAO.PizzasDAO.PizzaBordaDAO;
import DAO.PizzasDAO.PizzaTamanhosDAO;
import DAO.ProductsDAO.AcompanhamentosDAO;
import DAO.ProductsDAO.AdicionaisDAO;
import DAO.ProductsDAO.GrupoDAO;
import DAO.ProductsDAO.ProdutoDAO;
import DAO.ProductsDAO.SubGrupoDAO;

import controller.combos.ComboDiverso01FXMLController;
import controller.combos.ComboPizzas01Controller;

import de.jensd.fx.glyphs.fontawesome.FontAwesomeIconView;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.effect.GaussianBlur;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.stage.StageStyle;

import model.combos.ComboDiversos01;
import model.combos.ComboPizza01;
import model.parameter.Favoritos;
import model.parameter.FormaPagamento;
import model.parameter.Mesa;
import model.parameter.TaxaEntrega;
import model.parameter.Tecla;
import model.parameter.Usuarios;
import model.pizzas.PizzaBorda;
import model.pizzas.PizzaTamanho;
import model.products.Acompanhamentos;
import model.products.Adicionais;
import model.products.Grupo;
import model.products.Produto;
import model.products.SubGrupo;

import org.controlsfx.dialog.ProgressDialog;

import service.txtFiles.AssociarAcompanhamentosProduto;
import service.txtFiles.RecebeAcompanhamentos;
import service.txtFiles.RecebeAdicionais;
import service.txtFiles.RecebeComboDiversos01;
import service.txtFiles.RecebeComboPizza01;
import service.txtFiles.RecebeFavoritos;
import service.txtFiles.RecebeFormaPagamento;
import service.txtFiles.RecebeGrupos;
import service.txtFiles.RecebeMesa;
import service.txtFiles.RecebePizzaBordas;
import service.txtFiles.RecebePizzaTamanhos;
import service.txtFiles.RecebeProdutos;
import service.txtFiles.RecebeSubGrupos;
import service.txtFiles.RecebeTaxaEntrega;
import service.txtFiles.RecebeTecla;
import service.txtFiles.RecebeUsuarios;

import util.AlertMaker;

public class ImportacoesController implements Initializable {

	/**
	 * Gets a GaussianBlur while importaTudo's progress dialog is open, and the blur is removed
	 * once the summary has been built.
	 */
	@FXML
	private StackPane rootPane;

	@FXML
	private TableView<FormaPagamento> tblFP;

	@FXML
	private TableColumn<FormaPagamento, Integer> codigoFP;

	@FXML
	private TableColumn<FormaPagamento, String> descricaoFP;

	@FXML
	private TableView<Grupo> tblGrupos;

	@FXML
	private TableColumn<Grupo, String> descricaoGrupo;

	@FXML
	private TableColumn<Grupo, String> codigoGrupo;

	@FXML
	private TableView<SubGrupo> tblSubGrupos;

	@FXML
	private TableColumn<SubGrupo, String> codigoSubGrupo;

	@FXML
	TableColumn<SubGrupo, String> grupoSubGrupo;

	@FXML
	private TableColumn<SubGrupo, String> descricaoSubGrupo;

	@FXML
	private TableView<Adicionais> tblAdicionais;

	@FXML
	private TableColumn<Adicionais, String> grupoID;

	@FXML
	private TableColumn<Adicionais, String> subGrupoID;

	@FXML
	private TableColumn<Adicionais, String> adicionaisID;

	@FXML
	private TableColumn<Adicionais, String> descricaoAdicionais;

	@FXML
	private TableColumn<Adicionais, Double> valorAdicionais;

	@FXML
	private TableView<Acompanhamentos> tblAcompanhamentos;

	@FXML
	private TableColumn<Acompanhamentos, String> grupoIDAcompanhamentos;

	@FXML
	private TableColumn<Acompanhamentos, String> subGrupoIDAcompanhamentos;

	@FXML
	private TableColumn<Acompanhamentos, String> acompanhamentosID;

	@FXML
	private TableColumn<Acompanhamentos, String> descricaoAcompanhamentos;

	@FXML
	private TableColumn<Acompanhamentos, Double> valorAcompanhamentos;

	@FXML
	private TableView<TaxaEntrega> tblTaxaEntrega;

	@FXML
	private TableColumn<TaxaEntrega, String> tcCodTaxa;

	@FXML
	private TableColumn<TaxaEntrega, String> tcDescTaxa;

	@FXML
	private TableColumn<TaxaEntrega, Double> tcValorTaxa;

	@FXML
	private TableView<PizzaBorda> tblBordas;

	@FXML
	private TableColumn<PizzaBorda, String> codigoBorda;

	@FXML
	private TableColumn<PizzaBorda, String> descricaoBorda;

	@FXML
	private TableColumn<PizzaBorda, String> valorBorda;

	@FXML
	TableView<Mesa> tblMesas;

	@FXML
	TableColumn<Mesa, String> tcMesaCodigo;

	@FXML
	TableColumn<Mesa, String> tcMesaDescricao;

	@FXML
	TableColumn<Mesa, String> tcMesaAtiva;

	@FXML
	TableColumn<Mesa, String> tcMesaLivre;

	/**
	 * Holds lProdutos after loading and a filtered copy after buscaProduto. carregaToolTipProdutos
	 * also attaches the column legend to it.
	 */
	@FXML
	private TableView<Produto> tableProd;

	@FXML
	TableColumn<Produto, String> tcCodProd;

	@FXML
	TableColumn<Produto, String> tcUnidadeProd;

	@FXML
	TableColumn<Produto, String> tcDescricaoProd;

	@FXML
	TableColumn<Produto, String> tcVendavel;

	@FXML
	TableColumn<Produto, String> tcAtivo;

	@FXML
	TableColumn<Produto, String> tcDependente;

	@FXML
	TableColumn<Produto, String> tcGrupoProd;

	@FXML
	TableColumn<Produto, String> tcSubGrupoProd;

	@FXML
	TableColumn<Produto, String> tcValorProd;

	/**
	 * Filled only by atualizaInfoArq, which importaTudo calls after the progress dialog closes.
	 */
	@FXML
	private Label lblDataImportacao;

	@FXML
	private TabPane tbpImp;

	/**
	 * calculaImportacoes replaces the content of this pane's first tab, so the FXML must define at
	 * least one tab or get(0) throws.
	 */
	@FXML
	private TabPane tpPrincipal;

	@FXML
	private Tab tabTaxa;

	@FXML
	private Tab tabSubGrupos;

	@FXML
	private Tab tabGrupos;

	@FXML
	private Tab tabFP;

	@FXML
	private Tab tabProdutos;

	@FXML
	private Tab tabAdicionais;

	@FXML
	private Tab tabMesas;

	@FXML
	private Tab tabBordas;

	@FXML
	private ChoiceBox<model.products.Produto> cbbPesqProd;

	@FXML
	private ChoiceBox<model.products.Grupo> cbbPesquisaGrupo;

	@FXML
	private ChoiceBox<model.products.Grupo> cbbPesqFP;

	@FXML
	private ChoiceBox<model.products.SubGrupo> cbbPesquisaGrupo1;

	@FXML
	private ChoiceBox<model.products.Adicionais> cbbPesquisaAdicionais;

	@FXML
	private ChoiceBox<model.products.SubGrupo> cbbPesquisaSubGrupo;

	@FXML
	private ChoiceBox<model.parameter.TaxaEntrega> cbbPesquisaTaxa;

	@FXML
	private ChoiceBox<model.parameter.Mesa> cbbPesquisaMesas;

	@FXML
	private ChoiceBox<model.pizzas.PizzaBorda> cbbPesquisaBordas;

	@FXML
	private TextField txtPesquisa;

	@FXML
	private TextField txtPesquisa1;

	@FXML
	private TextField txtPesquisaProd;

	@FXML
	private TextField txtPesquisaFP;

	@FXML
	private TextField txtPesquisaGrupo;

	@FXML
	private TextField txtPesquisaGrupo1;

	@FXML
	private TextField txtPesquisaAdicionais;

	@FXML
	private TextField txtPesquisaSubGrupo;

	@FXML
	private TextField txtPesquisaTaxa;

	@FXML
	private TextField txtPesquisaMesa;

	@FXML
	private TextField txtPesquisaBordas;

	@FXML
	private Button btnPesquisar1;

	@FXML
	private Button btnPesquisar11;

	@FXML
	private Button btnImpGrupo1;

	@FXML
	private Button btnPesquisar12;

	@FXML
	private Button btnImpAdicionais;

	@FXML
	private Button btnImpProd;

	@FXML
	private Button btnAdicionais;

	@FXML
	private Button btnImportaSubGrupo;

	@FXML
	private Button btnPesquisar;

	@FXML
	private Button btnImpGrupo;

	@FXML
	private Button btnImpFP;

	@FXML
	private Button btnPesquisartaxa;

	@FXML
	private Button btnImportaTaxa;

	@FXML
	private Button btnImportaTudo;

	@FXML
	private Button btnPesquisaMesas;

	@FXML
	private Button btnImpMesas;

	@FXML
	private Button btnPesquisarBordas;

	@FXML
	private Button btnImpBorda;

	@FXML
	private FontAwesomeIconView btnImportaFP;

	@FXML
	private GridPane pnlProdutos;

	@FXML
	private GridPane pnlFPagamento;

	@FXML
	private GridPane pnlGrupos;

	@FXML
	private GridPane pnlSubGrupos;

	@FXML
	private GridPane pnlAdicionais;

	@FXML
	private GridPane pnlTaxaEntrega;

	@FXML
	private GridPane pnlMesas;

	@FXML
	private GridPane pnlBordas;

	@FXML
	private Tab tabUsuarios;

	@FXML
	private GridPane pnlUsuarios;

	@FXML
	private TextField txtPesquisaUsuarios;

	@FXML
	private ChoiceBox<model.parameter.Usuarios> cbbPesquisaUsuarios;

	@FXML
	private Button btnPesquisarUsuarios;

	@FXML
	private Button btnImportaUsuarios;

	@FXML
	private TableView<model.parameter.Usuarios> tblUsuarios;

	@FXML
	private TableColumn<Usuarios, String> tcCodigoUsuario;

	@FXML
	private TableColumn<Usuarios, String> tcNomeUsuario;

	@FXML
	private TableColumn<Usuarios, String> tcLoginUsuario;

	@FXML
	private Tab tabTamanhos;

	@FXML
	private GridPane pnlTamanhos;

	@FXML
	private TextField txtPesquisaTamanhos;

	@FXML
	private ChoiceBox<PizzaTamanho> cbbPesquisaTamanhos;

	@FXML
	private Button btnPesquisarTamanhos;

	@FXML
	private Button btnImpTamanho;

	@FXML
	private TableView<PizzaTamanho> tblTamanhos;

	@FXML
	private TableColumn<PizzaTamanho, String> tcCodigoTamanho;

	@FXML
	private TableColumn<PizzaTamanho, String> tcDescricaoTamanho;

	@FXML
	private TableColumn<Usuarios, String> tcUsuario;

	@FXML
	Tab tabTeclas;
	@FXML
	GridPane pnlTeclas;
	@FXML
	TextField txtPesquisaTecla;
	@FXML
	ChoiceBox<Tecla> cbbPesquisaTecla;
	@FXML
	Button btnPesquisaTecla;
	@FXML
	Button btnImpTecla;
	@FXML
	TableView<Tecla> tblTeclas;

	@FXML
	TableColumn<Tecla, String> tcTeclaCodigo;

	@FXML
	TableColumn<Tecla, String> tcTeclaDescricao;

	@FXML
	TableColumn<Tecla, String> tcTeclaAtiva;

	// ---------------- FAVORITOS

	@FXML
	TextField txtPesquisaFavoritos;

	@FXML
	ChoiceBox<Favoritos> cbbPesquisaFavorito;

	@FXML
	Button btnFavorito;

	@FXML
	Button btnImpFavoritos;

	@FXML
	TableView<Favoritos> tblFavoritos;

	@FXML
	TableColumn<Favoritos, String> codigoFavoritos;

	@FXML
	TableColumn<Favoritos, String> descricaoFavoritos;

	@FXML
	TableColumn<Favoritos, String> descricaoResumidaFavoritos;

	// FIM DE FAVORITOS

	// ---------------- COMBOS

	@FXML
	private GridPane gridCombos;

	/**
	 * Receives one ComboPizzas01 card per ComboPizza01 row from carregaCombosPizzas, in the same
	 * two-column layout as gridCombos.
	 */
	@FXML
	private GridPane gridCombosPizzas;

	// FIM COMBOS

	// ----------------ACOMPANHAMENTOS
	@FXML
	TextField txtPesquisaAcompanhamentos;
	@FXML
	ChoiceBox<Acompanhamentos> cbbPesquisaAcompanhamentos;
	@FXML
	GridPane pnlAcompanhamentos;
	// FIM DE ACOMPANHAMENTOS

	// ---------------------- TABS

	@FXML
	Tab tabAcompanhamentos;

	// --------------------FIM TABS

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		// Runs once on the FX thread after injection. Each carrega* call reads its rows through a
		// DAO listar call that returns a list directly, so the screen appears only after all of
		// these reads have returned.
		System.out.println("Inicializacao OK");

		// Each carrega* method touches only its own columns, table and list field, so the order of
		// these calls carries no dependency between them.
		carregaProdutos();
		carregaGrupos();
		carregaSubGrupos();
		carregaAdicionais();
		carregaAcompanhamentos();
		carregaTaxaEntrega();
		carregaTeclas();
		carregaFormasPagamento();
		carregaFavoritos();
		carregaMesas();
		carregaBordas();
		carregaPizzaTamanhos();
		carregaTeclas();
		carregaFavoritos();
		carregaTabelaUsuarios();
		// The combo loaders add cards to their grids and never clear them, so calling them a
		// second time would add a second set of cards.
		carregaCombos();
		carregaCombosPizzas();
		carregaToolTipProdutos();

	}

	// carrega toolTip de auxilio para produtos

	public void carregaToolTipProdutos() {

		// The legend explains the codes shown in the A, V and D columns of the product table,
		// which is why it goes on tableProd rather than on a single cell.
		Tooltip tooltip = new Tooltip();
		tooltip.setText(" A(Ativo) :      A= ativo I= Inativo \n"
				+ " V(Venda) :      1= Produto de Venda 0= Produto não Vendido\n"
				+ " D(Dependente) : 1= Necessita de Complementos 0= Produto Comum\n");
		tableProd.setTooltip(tooltip);

	}

	// CARREGA COMBOS

	public void carregaCombos() {
		// Cards fill a two-column grid starting at row 1. The column wraps to 0 and the row goes
		// up by one when the column reaches 2, so items 0, 1 and 2 land at (0,1), (1,1) and (0,2).
		List<ComboDiversos01> lCombosDiversos01 = ComboDiversos01DAO.getInstance().listar();
		int column = 0;
		int row = 1;
		try {

			for (int i = 0; i < lCombosDiversos01.size(); i++) {

				// A new FXMLLoader is needed for each card because one loader produces one root
				// node and one controller instance.
				final FXMLLoader fxmlLoader = new FXMLLoader();
				fxmlLoader.setLocation(getClass().getResource("/view/combos/ComboDiverso01FXML.fxml"));

				AnchorPane anchorPane = fxmlLoader.load();

				// getController returns the card's controller only after load() has run; setData
				// then hands that card its combo row.
				ComboDiverso01FXMLController itemController = fxmlLoader.getController();
				itemController.setData(lCombosDiversos01.get(i));

				if (column == 2) {
					column = 0;
					++row;
				}

				gridCombos.add(anchorPane, column++, row);

				// set grid width
				gridCombos.setMinWidth(Region.USE_COMPUTED_SIZE);
				// The size constraints are set again on each pass. They let the grid size itself
				// to its content, with the preferred size as its maximum.
				gridCombos.setPrefWidth(Region.USE_COMPUTED_SIZE);
				gridCombos.setMaxWidth(Region.USE_PREF_SIZE);

				// set grid height
				gridCombos.setMinHeight(Region.USE_COMPUTED_SIZE);
				gridCombos.setPrefHeight(Region.USE_COMPUTED_SIZE);
				gridCombos.setMaxHeight(Region.USE_PREF_SIZE);

				// Each card gets a 20-pixel margin on all four sides inside its cell.
				GridPane.setMargin(anchorPane, new Insets(20));

			}

		} catch (IOException e) {
			// An IOException from any card's load ends the loop, and the cards added before it
			// stay in the grid.
			e.printStackTrace();
		}
	}

	public void carregaCombosPizzas() {
		List<ComboPizza01> lComboPizza01 = ComboPizza01DAO.getInstance().listar();
		int column = 0;
		int row = 1;
		try {

			for (int i = 0; i < lComboPizza01.size(); i++) {

				final FXMLLoader fxmlLoader = new FXMLLoader();
				fxmlLoader.setLocation(getClass().getResource("/view/combos/ComboPizzas01.fxml"));

				AnchorPane anchorPane = fxmlLoader.load();

				ComboPizzas01Controller itemController = fxmlLoader.getController();
				itemController.setData(lComboPizza01.get(i));

				if (column == 2) {
					column = 0;
					++row;
				}

				gridCombosPizzas.add(anchorPane, column++, row);

				// set grid width
				gridCombosPizzas.setMinWidth(Region.USE_COMPUTED_SIZE);
				gridCombosPizzas.setPrefWidth(Region.USE_COMPUTED_SIZE);
				gridCombosPizzas.setMaxWidth(Region.USE_PREF_SIZE);

				// set grid height
				gridCombosPizzas.setMinHeight(Region.USE_COMPUTED_SIZE);
				gridCombosPizzas.setPrefHeight(Region.USE_COMPUTED_SIZE);
				gridCombosPizzas.setMaxHeight(Region.USE_PREF_SIZE);

				GridPane.setMargin(anchorPane, new Insets(20));

			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	// FIM DA CARGA DE COMBOS

	public void carregaMesas() {

		// PropertyValueFactory looks up each name on Mesa by reflection, using a codigoProperty
		// method or a getCodigo getter.
		tcMesaCodigo.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		tcMesaDescricao.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		tcMesaAtiva.setCellValueFactory(new PropertyValueFactory<>("ativa"));

		tcMesaLivre.setCellValueFactory(new PropertyValueFactory<>("livre"));

		try {
			// retornaListaMesasBanco also stores the rows in lMesas. If it throws, the catch does
			// nothing and the table keeps whatever items it had before.
			tblMesas.setItems(retornaListaMesasBanco());

		} catch (Exception ex) {

		}

	}

	public void carregaTeclas() {

		tcTeclaCodigo.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		tcTeclaDescricao.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		tcTeclaAtiva.setCellValueFactory(new PropertyValueFactory<>("ativa"));

		try {
			tblTeclas.setItems(retornaListaTeclasBanco());

		} catch (Exception ex) {

		}

	}

	public void carregaFavoritos() {

		// Favorites show three properties: codigo, descricao and descricaoResumida.
		codigoFavoritos.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		descricaoFavoritos.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		descricaoResumidaFavoritos.setCellValueFactory(new PropertyValueFactory<>("descricaoResumida"));

		try {
			// This helper reads through FavoritosDAO.findAll, while the other tables read through
			// listar.
			tblFavoritos.setItems(retornaListaFavoritosBanco());

		} catch (Exception ex) {

		}

	}

	public void carregaTabelaUsuarios() {
		// campos da tabela usuarios

		tcCodigoUsuario.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		// The login column reads the property named usuario, and the name column reads nome.
		tcLoginUsuario.setCellValueFactory(new PropertyValueFactory<>("usuario"));

		tcNomeUsuario.setCellValueFactory(new PropertyValueFactory<>("nome"));

		try {
			tblUsuarios.setItems(retornaListaUsuariosBanco());

		} catch (Exception ex) {

		}

	}

	public void carregaBordas() {
		// campos da tabela bordas

		codigoBorda.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		descricaoBorda.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		valorBorda.setCellValueFactory(new PropertyValueFactory<>("valor"));

		try {
			tblBordas.setItems(retornaListaBordasBanco());

		} catch (Exception ex) {

		}
	}

	public void carregaPizzaTamanhos() {
		// Pizza sizes show only their code and description.
		tcCodigoTamanho.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		tcDescricaoTamanho.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		try {

			tblTamanhos.setItems(retornaListaPizzaTamanhosBanco());

		} catch (Exception ex) {

		}

	}

	// CARREGA DADOS DE FORMAS DE PAGAMENTO########################
	public void carregaFormasPagamento() {

		// The payment-form code column reads pk_id, not the codigo property that most other tables
		// use.
		codigoFP.setCellValueFactory(new PropertyValueFactory<>("pk_id"));

		descricaoFP.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		try {
			tblFP.setItems(retornaListaFPBanco());

		} catch (Exception ex) {

		}
	}

	public void carregaTaxaEntrega() {

		// Delivery fees use the property names codigoTaxa, descricaoTaxa and valorTaxa, not the
		// shorter names used elsewhere.
		tcCodTaxa.setCellValueFactory(new PropertyValueFactory<>("codigoTaxa"));

		tcDescTaxa.setCellValueFactory(new PropertyValueFactory<>("descricaoTaxa"));

		tcValorTaxa.setCellValueFactory(new PropertyValueFactory<>("valorTaxa"));

		try {
			tblTaxaEntrega.setItems(retornaListaTabelaTaxaEntregaBanco());

		} catch (Exception ex) {

		}
	}

	public void carregaProdutos() {

		tcCodProd.setCellValueFactory(new PropertyValueFactory<>("codigo"));

		tcUnidadeProd.setCellValueFactory(new PropertyValueFactory<>("unidade"));

		tcDescricaoProd.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		// vendavel, ativo and dependente hold the codes that the tooltip from
		// carregaToolTipProdutos explains.
		tcVendavel.setCellValueFactory(new PropertyValueFactory<>("vendavel"));

		tcAtivo.setCellValueFactory(new PropertyValueFactory<>("ativo"));

		tcDependente.setCellValueFactory(new PropertyValueFactory<>("dependente"));

		tcGrupoProd.setCellValueFactory(new PropertyValueFactory<>("grupo"));

		tcSubGrupoProd.setCellValueFactory(new PropertyValueFactory<>("subgrupo"));

		tcValorProd.setCellValueFactory(new PropertyValueFactory<>("preco"));

		try {

			// Besides filling the table, this sets lProdutos, the list that prodPesquisados scans
			// for every product search.
			tableProd.setItems(retornaListaProdutosBanco());

		} catch (Exception ex) {

		}
	}

	// CARREGA GRUPOS
	public void carregaGrupos() {

		// The group code column reads idGrupo.
		codigoGrupo.setCellValueFactory(new PropertyValueFactory<>("idGrupo"));

		descricaoGrupo.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		try {
			tblGrupos.setItems(retornaListaGruposBanco());

		} catch (Exception ex) {

		}

	}
	// FIM DA CARGA DE GRUPOS

	// CARREGA SUB-GRUPOS
	public void carregaSubGrupos() {

		// Subgroups show their parent's idGrupo next to their own idSubGrupo.
		grupoSubGrupo.setCellValueFactory(new PropertyValueFactory<>("idGrupo"));

		codigoSubGrupo.setCellValueFactory(new PropertyValueFactory<>("idSubGrupo"));

		descricaoSubGrupo.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		try {
			tblSubGrupos.setItems(retornaListaSubGruposBanco());

		} catch (Exception ex) {

		}

	}// FIM DA CARGA DE SUB-GRUPOS

	// CARREGA ADICIONAIS
	public void carregaAdicionais() {

		// Add-ons are keyed by group, subgroup and idAdicionais, and their price comes from
		// valorAdicionais.
		grupoID.setCellValueFactory(new PropertyValueFactory<>("idGrupo"));

		subGrupoID.setCellValueFactory(new PropertyValueFactory<>("idSubGrupo"));

		adicionaisID.setCellValueFactory(new PropertyValueFactory<>("idAdicionais"));

		descricaoAdicionais.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		valorAdicionais.setCellValueFactory(new PropertyValueFactory<>("valorAdicionais"));

		try {
			tblAdicionais.setItems(retornaListaAdicionaisBanco());

		} catch (Exception ex) {

		}

	}

	public void carregaAcompanhamentos() {

		grupoIDAcompanhamentos.setCellValueFactory(new PropertyValueFactory<>("idGrupo"));

		subGrupoIDAcompanhamentos.setCellValueFactory(new PropertyValueFactory<>("idSubGrupo"));

		// This reads idAcompanhamentos from Acompanhamentos. The name must match a getter on that
		// model, or the column stays blank.
		acompanhamentosID.setCellValueFactory(new PropertyValueFactory<>("idAcompanhamentos"));

		descricaoAcompanhamentos.setCellValueFactory(new PropertyValueFactory<>("descricao"));

		valorAcompanhamentos.setCellValueFactory(new PropertyValueFactory<>("valorAcompanhamentos"));

		try {
			tblAcompanhamentos.setItems(retornaListaAcompanhamentosBanco());

		} catch (Exception ex) {

		}

	}
	// FIM DA CARGA DE ADICIONAIS

	// IMPORTA TXT #################################################

	@FXML
	public void importaTeclasTXT() {
		// importaTeclas already rebuilds the table on success. The lines after it bind the table
		// to a fresh read again, whether or not the import failed.
		importaTeclas();
		tblTeclas.setItems(retornaListaTeclasBanco());
		carregaTeclas();
		tblTeclas.refresh();
	}

	@FXML
	public void buscaProduto() {

		// Replaces the items with a new list and leaves lProdutos whole, so a later search still
		// sees every product.
		tableProd.setItems(prodPesquisados());

	}

	@FXML
	public void pesquisaProduto() {
	}

	/**
	 * Builds a new ObservableList by scanning lProdutos in order, so the results keep the order in
	 * which listar returned them.
	 */
	private ObservableList<Produto> prodPesquisados() {
		ObservableList<Produto> produtosResul = FXCollections.observableArrayList();
		for (int i = 0; i < lProdutos.size(); i++) {
			// Only the query is uppercased, and contains is case-sensitive. Typing "calab"
			// searches for "CALAB", which matches "PIZZA CALABRESA" but not "Pizza Calabresa". An
			// empty box matches every row.
			if (lProdutos.get(i).getDescricao().contains(txtPesquisaProd.getText().toUpperCase())) {
				produtosResul.add(lProdutos.get(i));
			}

		}

		return produtosResul;
	}

	/**
	 * Holds the last products read from the database. retornaListaProdutosBanco replaces it and
	 * prodPesquisados reads it.
	 */
	private ObservableList<Produto> lProdutos = FXCollections.observableArrayList();

	/**
	 * Holds the last worker built by importaTudo, whose value is read after the dialog closes.
	 */
	Task copyWorker;

	private ObservableList<Produto> retornaListaProdutosBanco() {

		// The field is replaced, not cleared, so a table still bound to the old list keeps showing
		// it until setItems is called again.
		lProdutos = FXCollections.observableArrayList(ProdutoDAO.getInstance().listar());

		return lProdutos;
	}

	@FXML
	public void buscaAdicionais() {

		// Works the same way as buscaProduto, over lAdicionais and txtPesquisaAdicionais.
		tblAdicionais.setItems(adicionaisPesquisados());

	}

	private ObservableList<Adicionais> adicionaisPesquisados() {
		ObservableList<Adicionais> adicionaisResul = FXCollections.observableArrayList();
		for (int i = 0; i < lAdicionais.size(); i++) {
			// Same case rule as the product search: the text is uppercased, and an empty box
			// matches every add-on.
			if (lAdicionais.get(i).getDescricao().contains(txtPesquisaAdicionais.getText().toUpperCase())) {
				adicionaisResul.add(lAdicionais.get(i));
			}

		}

		return adicionaisResul;
	}

	@FXML
	public void importaTamanhosTXT() {
		// importaPizzasTamanhos rebuilds the size table through carregaPizzaTamanhos on success,
		// so these lines repeat that rebuild and then refresh.
		importaPizzaTamanhosTXT();
		carregaPizzaTamanhos();
		tblTamanhos.refresh();
	}

	@FXML
	public void importaProdutoTXT() {
		// Products are imported first, then groups, subgroups, add-ons, sides, crusts and sizes,
		// each with its own delete-and-reload. Each step catches its own error, so a failure shows
		// an alert and the next step still runs.
		importaProdutos();
		tableProd.setItems(retornaListaProdutosBanco());
		tableProd.refresh();
		importaGrupoTXT();
		importaSubGrupoTXT();
		importaAdicionaisTXT();
		importaAcompanhamentosTXT();
		importaBordaTXT();
		importaPizzaTamanhosTXT();
	}

	@FXML
	public void importaFPTXT() {

		importaFormaPagamento();
		// Binds the table to a fresh read so it shows the database as it stands after the import,
		// including after a failed one.
		tblFP.setItems(retornaListaFPBanco());
		tblFP.refresh();
	}

	@FXML
	public void importaGrupoTXT() {

		importaGrupos();
		// Reads the groups again after importaGrupos, the same way as for payment forms.
		tblGrupos.setItems(retornaListaGruposBanco());
		tblGrupos.refresh();
	}

	@FXML
	public void importaFavoritosTXT() {

		importaFavoritos();
		// Binds favorites to a new findAll result after the import.
		tblFavoritos.setItems(retornaListaFavoritosBanco());
		tblFavoritos.refresh();
	}

	@FXML
	public void grupoTXT() {

		importaGrupos();
		tblFP.refresh();
	}

	@FXML
	public void importaSubGrupoTXT() {

		importaSubGrupos();
		// Rebinds subgroups to a fresh read after the import.
		tblSubGrupos.setItems(retornaListaSubGruposBanco());
		tblSubGrupos.refresh();
	}

	@FXML
	public void importaBordaTXT() {

		// Only the import runs here. The crust table is rebuilt inside importaBordas through
		// carregaBordas when the import succeeds.
		importaBordas();
	}

	@FXML
	public void importaAdicionaisTXT() {

		importaAdicionais();
		// Rebinding here also replaces lAdicionais, so buscaAdicionais searches the new rows.
		tblAdicionais.setItems(retornaListaAdicionaisBanco());
		tblAdicionais.refresh();
	}

	@FXML
	public void importaAcompanhamentosTXT() {

		// Like importaBordaTXT, this leaves the table rebuild to carregaAcompanhamentos inside
		// importaAcompanhamentos.
		importaAcompanhamentos();
	}

	@FXML
	public void importaTaxaTXT() {

		importaTaxaEntrega();
		// Rebinds the delivery-fee table to a fresh read after the import.
		tblTaxaEntrega.setItems(retornaListaTabelaTaxaEntregaBanco());
		tblTaxaEntrega.refresh();
	}

	@FXML
	void importaMesasTXT(ActionEvent event) {
		// The ActionEvent parameter only matches the FXML handler signature and is not used.
		importaMesas();
		tblMesas.setItems(retornaListaMesasBanco());
		tblMesas.refresh();

	}

	@FXML
	public void importaUsuariosTXT() {

		// On success, importaUsuarios already rebinds the table through carregaTabelaUsuarios, so
		// refresh only redraws the cells.
		importaUsuarios();
		tblUsuarios.refresh();

	}

	public void importaPizzaTamanhosTXT() {
		// Unlike importaTamanhosTXT, this does not call carregaPizzaTamanhos again; it relies on
		// the rebuild inside importaPizzasTamanhos.
		importaPizzasTamanhos();
		tblTamanhos.refresh();
	}

	private void atualizaInfoArq() {

		// Shows whatever text RecebeProdutos.pegaData returns. Nothing here parses or formats it.
		String dt = RecebeProdutos.pegaData();

		lblDataImportacao.setText(dt);

	}

	/**
	 * Import pattern used by all importa* methods: list every row, remove the non-null ones one by
	 * one, then call the Recebe* loader and rebind the table. Nothing wraps the delete and the
	 * reload together. If the loader throws, the table stays empty, and an error dialog shows the
	 * exception.
	 */
	private void importaProdutos() {
		try {
			List<Produto> lT = ProdutoDAO.getInstance().listar();
			for (Produto produto : lT) {
				if (produto != null) {
					ProdutoDAO.getInstance().remover(produto);

				}
			}

			// The loader runs only after every removal has finished, so an exception from remover
			// skips the load and goes to the alert.
			RecebeProdutos.carregaProduto();
			carregaProdutos();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Only the database rows change here. The combo cards already in gridCombosPizzas are not
	 * rebuilt.
	 */
	private void importaComboPizza01() {
		try {
			List<ComboPizza01> lT = ComboPizza01DAO.getInstance().listar();
			for (ComboPizza01 comboPizza01 : lT) {
				if (comboPizza01 != null) {
					ComboPizza01DAO.getInstance().remover(comboPizza01);

				}
			}

			RecebeComboPizza01.carregaComboPizza01();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Same as importaComboPizza01, for the diverse combos. gridCombos keeps its existing cards.
	 */
	private void importaComboDiversos01() {
		try {
			List<ComboDiversos01> lT = ComboDiversos01DAO.getInstance().listar();
			for (ComboDiversos01 comboDiversos01 : lT) {
				if (comboDiversos01 != null) {
					ComboDiversos01DAO.getInstance().remover(comboDiversos01);

				}
			}

			RecebeComboDiversos01.carregaComboDiversos01();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * On success, carregaFormasPagamento rebinds tblFP to the rows the loader has just written.
	 */
	private void importaFormaPagamento() {
		try {
			List<FormaPagamento> lT = FormaPagamentoDAO.getInstance().listar();
			for (FormaPagamento formaPagamento : lT) {
				if (formaPagamento != null) {
					FormaPagamentoDAO.getInstance().remover(formaPagamento);

				}
			}

			RecebeFormaPagamento.carregaFormaPagamento();
			carregaFormasPagamento();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Groups follow the same delete, load and rebind steps, with carregaGrupos rebuilding
	 * tblGrupos.
	 */
	private void importaGrupos() {
		try {
			List<Grupo> lT = GrupoDAO.getInstance().listar();
			for (Grupo grupo : lT) {
				if (grupo != null) {
					GrupoDAO.getInstance().remover(grupo);

				}
			}

			RecebeGrupos.carregaGrupo();
			carregaGrupos();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * On success, favorites are rebound through carregaFavoritos, which reads them with findAll.
	 */
	private void importaFavoritos() {
		try {
			List<Favoritos> lF = FavoritosDAO.getInstance().listar();
			for (Favoritos fv : lF) {
				if (fv != null) {
					FavoritosDAO.getInstance().remover(fv);

				}
			}

			RecebeFavoritos.carregaFavoritos();
			this.carregaFavoritos();

		} catch (Exception e) {
			e.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(e));

		}

	}

	/**
	 * Subgroups are emptied and reloaded independently of groups. Nothing here checks that their
	 * idGrupo values exist.
	 */
	private void importaSubGrupos() {
		try {
			List<SubGrupo> lT = SubGrupoDAO.getInstance().listar();
			for (SubGrupo subGrupo : lT) {
				if (subGrupo != null) {
					SubGrupoDAO.getInstance().remover(subGrupo);

				}
			}

			RecebeSubGrupos.carregaSubGrupo();
			carregaSubGrupos();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Add-ons go through the same delete, load and rebind steps, ending in carregaAdicionais.
	 */
	private void importaAdicionais() {
		try {
			List<Adicionais> lT = AdicionaisDAO.getInstance().listar();
			for (Adicionais adicionais : lT) {
				if (adicionais != null) {
					AdicionaisDAO.getInstance().remover(adicionais);

				}
			}

			RecebeAdicionais.carregaAdicionais();
			carregaAdicionais();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Sides go through the same steps, and associaAcompanhamentosProdutos later links them to
	 * products.
	 */
	private void importaAcompanhamentos() {
		try {
			List<Acompanhamentos> lT = AcompanhamentosDAO.getInstance().listar();
			for (Acompanhamentos acompanhamentos : lT) {
				if (acompanhamentos != null) {
					AcompanhamentosDAO.getInstance().remover(acompanhamentos);

				}
			}

			RecebeAcompanhamentos.carregaAcompanhamentos();
			carregaAcompanhamentos();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	@FXML
	private void importaTaxaEntrega() {
		try {
			List<TaxaEntrega> lT = TaxaEntregaDAO.getInstance().listar();
			for (TaxaEntrega taxaEntrega : lT) {
				if (taxaEntrega != null) {
					TaxaEntregaDAO.getInstance().remover(taxaEntrega);

				}
			}

			RecebeTaxaEntrega.carregaTaxaEntrega();
			carregaTaxaEntrega();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Tables are read and removed through MesasDAO2 and reloaded by RecebeMesa.
	 */
	private void importaMesas() {
		try {
			List<Mesa> lT = MesasDAO2.getInstance().listar();
			for (Mesa mesa : lT) {
				if (mesa != null) {
					MesasDAO2.getInstance().remover(mesa);

				}
			}

			RecebeMesa.carregaMesa();
			this.carregaMesas();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Shortcut keys are emptied and reloaded, then carregaTeclas rebinds their table.
	 */
	private void importaTeclas() {
		try {
			List<Tecla> lT = TeclaDAO.getInstance().listar();
			for (Tecla tecla : lT) {
				if (tecla != null) {
					TeclaDAO.getInstance().remover(tecla);

				}
			}

			RecebeTecla.carregaTecla();
			carregaTeclas();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Users are emptied through UsuariosDAO before RecebeUsuarios reloads them.
	 */
	private void importaUsuarios() {
		try {
			List<Usuarios> lT = UsuariosDAO.getInstance().listar();
			for (Usuarios usuario : lT) {
				if (usuario != null) {
					UsuariosDAO.getInstance().remover(usuario);

				}
			}

			RecebeUsuarios.carregaUsuarios();
			carregaTabelaUsuarios();// FUNCAO CARREGA USUARIOS DE BANCO TABELA

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Pizza sizes go through the same delete, load and rebind steps.
	 */
	private void importaPizzasTamanhos() {
		try {
			List<PizzaTamanho> lT = PizzaTamanhosDAO.getInstance().listar();
			for (PizzaTamanho pizzaTamanho : lT) {
				if (pizzaTamanho != null) {
					PizzaTamanhosDAO.getInstance().remover(pizzaTamanho);

				}
			}

			RecebePizzaTamanhos.carregaPizzaTamanhos();
			carregaPizzaTamanhos();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Crusts go through the same steps, ending in carregaBordas.
	 */
	private void importaBordas() {
		try {
			List<PizzaBorda> lT = PizzaBordaDAO.getInstance().listar();
			for (PizzaBorda pizzaBorda : lT) {
				if (pizzaBorda != null) {
					PizzaBordaDAO.getInstance().remover(pizzaBorda);

				}
			}

			RecebePizzaBordas.carregaBordas();
			carregaBordas();

		} catch (Exception ex) {
			ex.printStackTrace();
			AlertMaker.showErrorMessage("Erro de Importação", String.valueOf(ex));

		}

	}

	/**
	 * Runs last in createWorker, after products and sides have been reloaded. A failure here is
	 * only printed, with no alert.
	 */
	private void associaAcompanhamentosProdutos() {
		try {

			AssociarAcompanhamentosProduto.associar();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void importaTudo() {

		// A new worker is built on every call, because a JavaFX Task can run only once.
		this.copyWorker = createWorker();

		// ProgressDialog follows the worker's progress and message, and it closes when the worker
		// finishes.
		ProgressDialog dialog = new ProgressDialog(copyWorker);
		dialog.setContentText("Importando...");
		dialog.setTitle("Importação de Arquivos");
		dialog.setHeaderText("Aguarde");
		dialog.initStyle(StageStyle.UNDECORATED);

		GaussianBlur blur = new GaussianBlur();

		// The blur stays on the root pane for the whole import and is cleared on the last line of
		// this method.
		rootPane.setEffect(blur);

		// The stylesheet is resolved relative to this class's package. If the file is missing,
		// getResource returns null and toExternalForm throws.
		dialog.getDialogPane().getStylesheets().add(getClass().getResource("modalImportStyle.css").toExternalForm());
		System.out.println(getClass().getResource("modalImportStyle.css").toExternalForm());

		// The thread must start before showAndWait. showAndWait blocks this handler in a nested
		// event loop, and the FX thread keeps running the runLater steps sent by naFx in the
		// meantime.
		new Thread(copyWorker).start();
		dialog.showAndWait();

		// Runs whether or not the import succeeded, so the label always shows what pegaData
		// returns at this point.
		atualizaInfoArq();

		// getValue is null if the task failed or was cancelled, and Boolean.TRUE.equals treats
		// null the same as false.
		if (!Boolean.TRUE.equals(copyWorker.getValue())) {
			AlertMaker.showErrorMessage("Importação de Arquivos", "A importação foi interrompida por um erro");
		} else if (AlertMaker.showConfirmAlertBoolean("Importações Concluidas", "Concluido",
				"Reinicie os Dispositivos Móveis para validar as alterações")) {
			System.out.println("reiniciou");
		} else {
			System.out.println("nao reiniciou");
		}

		// The counts are read from the database again even after a failure, so the summary shows
		// what was left after a partial import.
		calculaImportacoes();

		rootPane.setEffect(null);

	}

	/**
	 * Builds the background task for importaTudo. It runs on a separate thread and hands each
	 * step, which rebuilds its table through the carrega* methods and may open an alert, to the
	 * FX application thread, waiting for it to finish. An exception inside the sequence stops the
	 * remaining imports, is printed, and makes the task return false, which importaTudo reports.
	 */
	public Task createWorker() {
		return new Task() {
			@Override
			protected Object call() throws Exception {
				// A max of -1 gives a progress of 1 / -1 = -1, which JavaFX shows as an
				// indeterminate bar.
				updateProgress(1, -1);

				try {

					// Combos import first, ahead of the products. Their listar results that follow
					// are not stored.
					naFx(() -> importaComboPizza01());
					ComboPizza01DAO.getInstance().listar();

					naFx(() -> importaComboDiversos01());
					ComboDiversos01DAO.getInstance().listar();

					// The import and the refresh run together in one FX-thread step, so the table
					// is redrawn before the worker moves on.
					naFx(() -> { importaProdutos(); tableProd.refresh(); });
					// Each message is posted after its step has finished, so the dialog names the
					// step that has just completed.
					updateMessage("Produtos...");

					naFx(() -> { importaTaxaEntrega(); tblTaxaEntrega.refresh(); });
					updateMessage("Taxas de Entrega...");

					naFx(() -> { importaAdicionais(); tblAdicionais.refresh(); });
					updateMessage("Adicionais...");

					naFx(() -> { importaAcompanhamentos(); tblAcompanhamentos.refresh(); });
					updateMessage("Acompanhamentos...");

					naFx(() -> { importaSubGrupos(); tblSubGrupos.refresh(); });
					updateMessage("SubGrupos...");

					naFx(() -> { importaGrupos(); tblGrupos.refresh(); });
					updateMessage("Grupos...");

					naFx(() -> { importaFavoritos(); tblFavoritos.refresh(); });
					updateMessage("Favoritos...");

					naFx(() -> { importaFormaPagamento(); tblFP.refresh(); });
					updateMessage("Formas de Pagamento...");

					naFx(() -> { importaMesas(); tblMesas.refresh(); });
					updateMessage("Mesas...");

					naFx(() -> { importaPizzasTamanhos(); tblTamanhos.refresh(); });
					updateMessage("Tamanhos de Pizza...");

					naFx(() -> { importaBordas(); tblBordas.refresh(); });
					updateMessage("Bordas de Pizza...");

					naFx(() -> { importaUsuarios(); tblUsuarios.refresh(); });
					updateMessage("Usuarios...");

					naFx(() -> { importaTeclas(); tblTeclas.refresh(); });
					updateMessage("Teclas de Atalho...");

					// associar acompanhamentos a produtos
					naFx(() -> associaAcompanhamentosProdutos());
					// This is the last message the dialog receives before the task returns.
					updateMessage("Associando Acompanhamentos...");

				} catch (Exception ex) {
					ex.printStackTrace();
					// Returning false, rather than rethrowing, leaves the task in the succeeded
					// state with value false, which importaTudo checks.
					return false;
				}

				return true;
			}
		};

	}

	/**
	 * Runs one import step on the FX application thread and waits for it to finish.
	 */
	private void naFx(Runnable passo) throws Exception {
		// The FutureTask adapts the Runnable with a null result, so that get() can be used to wait
		// for it to finish.
		FutureTask<Void> tarefa = new FutureTask<>(passo, null);
		Platform.runLater(tarefa);
		// Blocks the worker until the FX thread has run the step, and rethrows any failure wrapped
		// in ExecutionException. Calling this on the FX thread itself would block forever.
		tarefa.get();
	}

	// #################FIM IMPORTACOES TXT

	// pega quantidade do banco
	public void calculaImportacoes() {

		// Runs on the FX thread after the dialog closes and makes twelve separate listar reads to
		// count the rows.
		Integer numeroProdutos = ProdutoDAO.getInstance().listar().size();

		Integer numeroAdicionais = AdicionaisDAO.getInstance().listar().size();

		Integer numeroFavoritos = FavoritosDAO.getInstance().listar().size();

		Integer numeroMesas = MesasDAO2.getInstance().listar().size();

		Integer numeroFormasPagamento = FormaPagamentoDAO.getInstance().listar().size();

		Integer numeroTaxasEntrega = TaxaEntregaDAO.getInstance().listar().size();

		Integer numeroTeclasEspeciais = TeclaDAO.getInstance().listar().size();

		Integer numeroGrupos = GrupoDAO.getInstance().listar().size();

		Integer numeroSubGrupos = SubGrupoDAO.getInstance().listar().size();

		Integer numeroUsuarios = UsuariosDAO.getInstance().listar().size();

		Integer numeroPizzaTamanhos = PizzaTamanhosDAO.getInstance().listar().size();

		Integer numeroPizzaBorda = PizzaBordaDAO.getInstance().listar().size();

		VBox tabLayout = new VBox();
		tabLayout.getChildren().addAll(new Label("Produtos: " + numeroProdutos),
				new Label("Adicionais: " + numeroAdicionais), new Label("Favoritos: " + numeroFavoritos),
				new Label("Mesas: " + numeroMesas), new Label("Formas de Pagamento: " + numeroFormasPagamento),
				new Label("Taxas de Entrega: " + numeroTaxasEntrega), new Label("Teclas Especiais: " + numeroTeclasEspeciais),
				new Label("Grupos: " + numeroGrupos), new Label("SubGrupos: " + numeroSubGrupos),
				new Label("Usuários: " + numeroUsuarios), new Label("Tamanhos Pizza: " + numeroPizzaTamanhos),
				new Label("Bordas Pizza: " + numeroPizzaBorda));

		tabLayout.setStyle("-fx-padding: 10 30 0 30;");// top,right,bottom,left

		// pega a primeira tab
		Tab ts = tpPrincipal.getTabs().get(0);
		// The first tab's previous content is replaced, and selecting index 0 brings that tab to
		// the front.
		ts.setContent(tabLayout);
		tpPrincipal.getSelectionModel().select(0);
		// fim tab

		List<ComboPizza01> cb = ComboPizza01DAO.getInstance().listar();
		// The combo labels are added after setContent, but they still appear because they go into
		// the same VBox instance.
		for (ComboPizza01 comboPizza01 : cb) {
			tabLayout.getChildren().add(new Label("Combo Pizzas: " + comboPizza01.getDescricaoTamanho()));
		}

		List<ComboDiversos01> cbd = ComboDiversos01DAO.getInstance().listar();
		for (ComboDiversos01 comboDiversos01 : cbd) {
			tabLayout.getChildren().add(new Label("Combo Diversos: " + comboDiversos01.getDescricaoCombo()));
		}

	}

	@FXML
	public void buscaAcompanhamentos() {

		// Unlike the other searches, this returns a FilteredList view over lAcompanhamentos rather
		// than a copied list. The text is uppercased in the same way, so an empty box shows every
		// side.
		tblAcompanhamentos.setItems(lAcompanhamentos.filtered(
				a -> a.getDescricao().contains(txtPesquisaAcompanhamentos.getText().toUpperCase())));
	}

	// CARREGA OBSERVABLES DO BANCO############################

	private ObservableList<FormaPagamento> lFormaPagamento = FXCollections.observableArrayList();

	/**
	 * Every retornaLista*Banco helper swaps its field for a new list and returns it, so the field
	 * always holds the rows from the last read.
	 */
	private ObservableList<FormaPagamento> retornaListaFPBanco() {

		lFormaPagamento = FXCollections.observableArrayList(FormaPagamentoDAO.getInstance().listar());

		return lFormaPagamento;
	}

	private ObservableList<Grupo> lGrupo = FXCollections.observableArrayList();

	private ObservableList<Grupo> retornaListaGruposBanco() {

		lGrupo = FXCollections.observableArrayList(GrupoDAO.getInstance().listar());

		return lGrupo;
	}

	private ObservableList<Favoritos> lFavoritos = FXCollections.observableArrayList();

	private ObservableList<Favoritos> retornaListaFavoritosBanco() {

		// Reads through findAll, unlike the listar calls in the other helpers.
		lFavoritos = FXCollections.observableArrayList(FavoritosDAO.getInstance().findAll());

		return lFavoritos;
	}

	private ObservableList<SubGrupo> lSubGrupo = FXCollections.observableArrayList();

	private ObservableList<SubGrupo> retornaListaSubGruposBanco() {

		lSubGrupo = FXCollections.observableArrayList(SubGrupoDAO.getInstance().listar());

		return lSubGrupo;
	}

	private ObservableList<PizzaBorda> lBorda = FXCollections.observableArrayList();

	private ObservableList<PizzaBorda> retornaListaBordasBanco() {

		lBorda = FXCollections.observableArrayList(PizzaBordaDAO.getInstance().listar());

		return lBorda;
	}

	private ObservableList<PizzaTamanho> lTamanhos = FXCollections.observableArrayList();

	private ObservableList<PizzaTamanho> retornaListaPizzaTamanhosBanco() {

		lTamanhos = FXCollections.observableArrayList(PizzaTamanhosDAO.getInstance().listar());

		return lTamanhos;
	}

	private ObservableList<Adicionais> lAdicionais = FXCollections.observableArrayList();

	private ObservableList<Adicionais> retornaListaAdicionaisBanco() {

		lAdicionais = FXCollections.observableArrayList(AdicionaisDAO.getInstance().listar());

		return lAdicionais;
	}

	private ObservableList<Acompanhamentos> lAcompanhamentos = FXCollections.observableArrayList();

	private ObservableList<Acompanhamentos> retornaListaAcompanhamentosBanco() {

		// Replaces lAcompanhamentos, so a FilteredList created earlier by buscaAcompanhamentos
		// stays tied to the previous rows.
		lAcompanhamentos = FXCollections.observableArrayList(AcompanhamentosDAO.getInstance().listar());

		return lAcompanhamentos;
	}

	private ObservableList<TaxaEntrega> lTaxaEntrega = FXCollections.observableArrayList();

	private ObservableList<TaxaEntrega> retornaListaTabelaTaxaEntregaBanco() {

		lTaxaEntrega = FXCollections.observableArrayList(TaxaEntregaDAO.getInstance().listar());

		return lTaxaEntrega;
	}

	private ObservableList<Mesa> lMesas = FXCollections.observableArrayList();

	private ObservableList<Mesa> retornaListaMesasBanco() {

		lMesas = FXCollections.observableArrayList(MesasDAO2.getInstance().listar());

		return lMesas;
	}

	private ObservableList<Tecla> lTeclas = FXCollections.observableArrayList();

	private ObservableList<Tecla> retornaListaTeclasBanco() {

		lTeclas = FXCollections.observableArrayList(TeclaDAO.getInstance().listar());

		return lTeclas;
	}

	private ObservableList<Usuarios> lUsuarios = FXCollections.observableArrayList();

	private ObservableList<Usuarios> retornaListaUsuariosBanco() {

		// Replaces lUsuarios with the rows read by listar.
		lUsuarios = FXCollections.observableArrayList(UsuariosDAO.getInstance().listar());

		return lUsuarios;
	}
	// FIM CARREGA OBSERVABLES DO BANCO
}
